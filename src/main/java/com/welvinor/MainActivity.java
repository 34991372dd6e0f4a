/*
 * Hosts the React Native root component "Welvinor", showing a splash screen during creation and
 * keeping the task alive on back press.
 */
package com.welvinor;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.facebook.react.ReactFragmentActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactFragmentActivity {
    public void invokeDefaultOnBackPressed() {
        // Sends the whole task to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    protected String getMainComponentName() {
        return "Welvinor";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resource flag lets some configurations lock the screen to portrait.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Shown before super.onCreate runs.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
    }
}

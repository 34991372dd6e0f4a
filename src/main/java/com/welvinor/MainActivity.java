package com.welvinor;

import android.os.Bundle;

import com.facebook.react.ReactFragmentActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactFragmentActivity {
    public void invokeDefaultOnBackPressed() {
        moveTaskToBack(true);
    }

    protected String getMainComponentName() {
        return "Welvinor";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resource flag lets some configurations lock the screen to portrait; 1 is portrait
        // orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(1);
        }
        // The splash is shown before super.onCreate so it covers the React view while it loads.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
    }
}

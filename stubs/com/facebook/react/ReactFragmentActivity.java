// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactFragmentActivity extends Activity {
    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // React Native loads the main JavaScript component here; the stand-in titles the window with it.
        setTitle(getMainComponentName());
    }

    @Override
    public void onBackPressed() {
        // No JavaScript takes the back press here, so the default handling runs.
        invokeDefaultOnBackPressed();
    }

    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}

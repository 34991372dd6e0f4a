/*
 * Sets up the app process: its ReactNativeHost takes all its native modules from one
 * WelvinorPackage, and onCreate stores the application context in a static field and records the
 * startup time.
 */
package com.welvinor;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.welvinor.modules.WelvinorTiming;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Stays null until onCreate runs, so getContext returns null if it is called earlier.
     */
    private static Context context;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // The host builds modules from this list once and keys them by getName, so each name
            // is reachable only through this package.
            return Arrays.<ReactPackage>asList(new WelvinorPackage());
        }
    };

    /** The application context, for code that runs outside any React context. */
    public static Context getContext() {
        return context;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        WelvinorTiming.recordStartup(System.currentTimeMillis(), this);
    }
}

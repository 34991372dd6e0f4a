/*
 * Stores a startup timestamp in private SharedPreferences and lets JavaScript read it back. Native
 * code calls the static recordStartup with a long, and startupTime later reads the same file and
 * key. It resolves the value as a decimal string, or null when no positive value is stored.
 */
package com.welvinor.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class WelvinorTiming extends ReactContextBaseJavaModule {

    public final static String TIMING_SHARED_PREFS = "TIMING_SHARED_PREFS";
    public final static String LAST_STARTUP_TIME = "LAST_STARTUP_TIME";

    public WelvinorTiming(ReactApplicationContext reactContext) {
        super(reactContext);

    }

    @Override
    public String getName() {
        return "WelvinorTiming";
    }

    @ReactMethod
    public void startupTime(Promise promise) {
        SharedPreferences prefs = getReactApplicationContext().getSharedPreferences(TIMING_SHARED_PREFS, Context.MODE_PRIVATE);
        // 0L is the default for a missing entry, so the check below treats an absent entry, a
        // stored zero and a negative value alike as no record.
        Long time = prefs.getLong(LAST_STARTUP_TIME, 0L);
        if (time > 0) {
            Log.d("startupTime", "time: " + time);
            promise.resolve(time.toString());
        } else {
            promise.resolve(null);
        }
    }

    public static void recordStartup(long time, Context context) {
        context.getSharedPreferences(TIMING_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putLong(LAST_STARTUP_TIME, time)
            .apply();
        Log.d("recordStartupTime", Long.toString(time));
    }
}

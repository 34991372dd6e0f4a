/*
 * Exposes two promise-based methods to JavaScript that forward a user id, or a key/value pair, to
 * Firebase Crashlytics and log each call. A null id or value is only logged and skipped, and the
 * promise resolves with null in every case, so callers never see a rejection.
 */
package com.welvinor.modules;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsModule extends ReactContextBaseJavaModule {

    public CrashlyticsModule (ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CrashlyticsModule";
    }

    @ReactMethod
    public void setUserId(String userId, Promise promise) {
        if (userId != null) {
            Log.d("setUserId", userId);
            FirebaseCrashlytics.getInstance().setUserId(userId);
        } else {
            Log.d("setUserId", "null passed for user id");
        }
        // Resolves even when null was passed, so JavaScript cannot tell whether the id was
        // recorded.
        promise.resolve(null);
    }

    @ReactMethod
    public void addInfo(String key, String value, Promise promise) {
        if (value != null) {
            Log.d("addInfo", key + ": " + value);
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        } else {
            Log.d("addInfo", "null passed as value");
        }
        promise.resolve(null);
    }
}

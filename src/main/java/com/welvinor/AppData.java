package com.welvinor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Bridge module that stores the user id in the default shared preferences, where native code can
 * read it back under WELVINOR_USER_ID.
 */
public class AppData extends ReactContextBaseJavaModule {
    private static final String NAME = "AppData";
    private static final String WELVINOR_USER_ID = "WELVINOR_USER_ID";

    public AppData(ReactApplicationContext context) {
        super(context);
    }

    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void setUserId(String userId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        // A null id is stored as-is, which removes the key.
        editor.putString(WELVINOR_USER_ID, userId);
        // commit() writes synchronously, so the id is on disk before the bridge call returns.
        editor.commit();
    }
}

/*
 * React Native bridge module for data left by an earlier app install. It reads a stored token
 * string from the default shared preferences, clears those preferences, and deletes files under
 * the app's data directory. The promise-based methods resolve only after their synchronous work
 * finishes.
 */
package com.welvinor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

public class LegacyAppData extends ReactContextBaseJavaModule {
    private static final String LEGACY_TOKEN = "userToken";
    private static final String NAME = "LegacyAppData";

    public LegacyAppData(ReactApplicationContext context) {
        super(context);
    }

    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getWebsocketToken(Promise promise) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        // Resolves with an empty string, not null, when no token was ever saved.
        promise.resolve(preferences.getString(LEGACY_TOKEN, ""));
    }

    @ReactMethod
    public void clearFileData(Promise promise) {
        // The promise resolves with null even if some deletions fail, since the boolean from
        // deleteFile is discarded.
        clearApplicationData();
        promise.resolve(null);
    }

    @ReactMethod
    public void clearSharedPrefsData() {
        // apply() writes in the background, so a read made right after this call may still see old
        // values.
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().clear().apply();
    }

    public void clearApplicationData() {
        File cacheDirectory = MainApplication.getContext().getCacheDir();
        // The cache directory's parent is the app's private data directory, so every top-level
        // entry there except "lib" is removed.
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteFile(new File(applicationDirectory, fileName));
                }
            }
        }
    }

    // Deletes a file, or the contents of a directory recursively; returns whether every deletion succeeded.
    public static boolean deleteFile(File file) {
        // Stays true for null input; one failed child makes it false, yet the remaining siblings
        // are still attempted.
        boolean deletedAll = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    if (!deleteFile(new File(file, children[i]))) {
                        deletedAll = false;
                    }
                }
            } else {
                deletedAll = file.delete();
            }
        }
        return deletedAll;
    }
}

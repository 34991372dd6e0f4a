// Stand-in for Firebase Crashlytics, a crash-reporting service: it keeps the user id and custom keys
// that a crash report would carry, and sends nothing.
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /**
     * No such getter in Firebase Crashlytics.
     */
    public String getUserId() {
        return userId;
    }

    public Map<String, String> getCustomKeys() {
        return customKeys;
    }
}

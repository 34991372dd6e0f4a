// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react.bridge;

import java.util.HashMap;

/** A plain map; a JavaScript object. */
public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {
    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(this);
    }
}

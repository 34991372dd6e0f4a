// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react.bridge;

import java.util.ArrayList;

/** A plain list; JavaScript's arrays of strings and of arrays. */
public class WritableNativeArray extends ArrayList<Object> implements WritableArray {
    @Override
    public String getString(int index) {
        return (String) get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) get(index);
    }

    @Override
    public void pushString(String value) {
        add(value);
    }

    public void pushArray(ReadableArray array) {
        add(array);
    }
}

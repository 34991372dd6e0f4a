// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    String getString(int index);

    ReadableArray getArray(int index);
}

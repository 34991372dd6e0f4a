// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);
}

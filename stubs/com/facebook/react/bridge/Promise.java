// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String message);
}

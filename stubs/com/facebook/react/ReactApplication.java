// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}

// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}

/*
 * A native module with no bridge methods of its own: it registers under the name SettingsModule
 * and keeps the React context it is given.
 */
package com.welvinor.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class SettingsModule extends ReactContextBaseJavaModule {

    public SettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SettingsModule";
    }
}

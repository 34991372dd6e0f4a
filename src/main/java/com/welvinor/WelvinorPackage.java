/*
 * Supplies React Native with this app's native bridge modules; it registers no custom view
 * managers.
 */
package com.welvinor;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.welvinor.modules.CrashlyticsModule;
import com.welvinor.modules.KeyValueStore;
import com.welvinor.modules.WelvinorTiming;
import com.welvinor.modules.SettingsModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WelvinorPackage implements ReactPackage {
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The immutable empty list tells React Native there are no native views to register.
        return Collections.emptyList();
    }

    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds fresh module instances bound to the given context, and JavaScript looks
        // each one up by its getName value, so those names must differ.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new KeyValueStore(reactContext));
        modules.add(new LegacyAppData(reactContext));
        modules.add(new AppData(reactContext));
        modules.add(new WelvinorTiming(reactContext));
        modules.add(new CrashlyticsModule(reactContext));
        modules.add(new SettingsModule(reactContext));
        return modules;
    }
}

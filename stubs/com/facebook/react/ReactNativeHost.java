// Stand-in for React Native: only what this app calls; no JavaScript engine runs here.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactNativeHost {
    private final Application application;
    private Map<String, NativeModule> nativeModules;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    protected abstract List<ReactPackage> getPackages();

    /**
     * Does the bridge's part: on the first call it creates the modules of every package against one
     * context, and keeps them by getName(), the name JavaScript reaches them by as NativeModules.<name>.
     */
    public synchronized Map<String, NativeModule> getNativeModules() {
        if (nativeModules == null) {
            ReactApplicationContext reactContext = new ReactApplicationContext(application);
            nativeModules = new LinkedHashMap<>();
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    // A repeated name replaces the earlier module here; React Native throws
                    // instead.
                    nativeModules.put(module.getName(), module);
                }
            }
        }
        return nativeModules;
    }
}

/*
 * Walks through each module in turn and prints one line per call, so the output shows what
 * JavaScript would receive.
 */
package com.welvinor;

import static com.welvinor.JavaScript.array;
import static com.welvinor.JavaScript.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvinor.modules.CrashlyticsModule;
import com.welvinor.modules.KeyValueStore;
import com.welvinor.modules.WelvinorTiming;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app with Robolectric as its host, then plays the JavaScript side: it takes each module
 * by its name and prints what each call gives back. Run by `mvn -q test -Dtest=WelvinorExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class WelvinorExample {
    /**
     * Prints the label, then "resolved" with the value, "rejected" with the code and message, or
     * "pending" if the method never settled the promise; a map result is first copied into a
     * HashMap.
     */
    private static void call(String call, Consumer<Promise> method) {
        JavaScript.Result result = JavaScript.call(method);
        if (result.value instanceof WritableNativeMap) {
            result.value = ((WritableNativeMap) result.value).toHashMap();
        }
        System.out.println(call + " -> " + result);
    }

    @Test
    public void start() {
        // The activity is set up first, so the app and its host exist before any module is
        // fetched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity shows: title \"" + activity.getTitle() + "\", requested orientation "
                + activity.getRequestedOrientation() + " (1 is portrait), splash dialog showing: "
                + ShadowDialog.getLatestDialog().isShowing());
        System.out.println("NativeModules: " + JavaScript.nativeModules().keySet());

        KeyValueStore store = module("KeyValueStore");
        // initialise comes before any other store call, as in the tests.
        call("KeyValueStore.initialise()", store::initialise);
        call("KeyValueStore.setItem('greeting', 'hello')", p -> store.setItem("greeting", "hello", p));
        call("KeyValueStore.getItem('greeting')", p -> store.getItem("greeting", p));
        // A null key prints a rejection carrying NULL_ARG_CODE.
        call("KeyValueStore.getItem(null)", p -> store.getItem(null, p));
        call("KeyValueStore.multiSet([['a', '1'], ['b', '2']])",
                p -> store.multiSet(array(array("a", "1"), array("b", "2")), p));
        // The missing key prints as null in the resolved map.
        call("KeyValueStore.multiGet(['a', 'missing'])", p -> store.multiGet(array("a", "missing"), p));
        call("KeyValueStore.getAllKeys()", store::getAllKeys);
        call("KeyValueStore.multiRemove(['a'])", p -> store.multiRemove(array("a"), p));
        // After "a" is removed, only "b" remains; after clear, an empty list prints.
        call("KeyValueStore.getAllKeys()", store::getAllKeys);
        call("KeyValueStore.clear()", store::clear);
        call("KeyValueStore.getAllKeys()", store::getAllKeys);

        AppData appData = module("AppData");
        // setUserId takes no promise, so the outcome line is printed by hand.
        appData.setUserId("user-42");
        System.out.println("AppData.setUserId('user-42') -> done");
        LegacyAppData legacy = module("LegacyAppData");
        call("LegacyAppData.getWebsocketToken()", legacy::getWebsocketToken);
        // Empties the default SharedPreferences, including any websocket token.
        legacy.clearSharedPrefsData();
        System.out.println("LegacyAppData.clearSharedPrefsData() -> done");
        // Deletes the contents of the data directory except lib, then resolves.
        call("LegacyAppData.clearFileData()", legacy::clearFileData);

        WelvinorTiming timing = module("WelvinorTiming");
        // Prints the milliseconds recorded by MainApplication.onCreate, as a string.
        call("WelvinorTiming.startupTime()", timing::startupTime);

        CrashlyticsModule crashlytics = module("CrashlyticsModule");
        call("CrashlyticsModule.setUserId('user-42')", p -> crashlytics.setUserId("user-42", p));
        call("CrashlyticsModule.addInfo('screen', 'home')", p -> crashlytics.addInfo("screen", "home", p));
        FirebaseCrashlytics firebase = FirebaseCrashlytics.getInstance();
        // Reads back what FirebaseCrashlytics kept from the two calls above.
        System.out.println("Crashlytics keeps: user id " + firebase.getUserId() + ", keys " + firebase.getCustomKeys());
        System.out.println("SettingsModule: " + module("SettingsModule").getName());
    }
}

package com.welvinor;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeArray;

import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** The JavaScript side of the bridge, as the tests and the example play it. */
final class JavaScript {
    private JavaScript() {
    }

    /** NativeModules, as the app's ReactNativeHost gives them out. */
    static Map<String, NativeModule> nativeModules() {
        // The host builds its modules once, so every call gives the same instances.
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getNativeModules();
    }

    @SuppressWarnings("unchecked")
    static <T extends NativeModule> T module(String name) {
        // An unknown name gives null; a wrong T fails with ClassCastException where the result is
        // assigned.
        return (T) nativeModules().get(name);
    }

    /** Calls a bridge method with a fresh promise, and gives back what the promise was settled with. */
    static Result call(Consumer<Promise> method) {
        Result result = new Result();
        // The result is read as soon as method returns, so a promise settled later shows as
        // pending.
        method.accept(result);
        return result;
    }

    /** A JavaScript array of strings and arrays. */
    static WritableNativeArray array(Object... items) {
        WritableNativeArray array = new WritableNativeArray();
        for (Object item : items) {
            if (item instanceof ReadableArray) {
                array.pushArray((ReadableArray) item);
            } else {
                // Anything else is cast to String; null passes through, which the tests use for
                // null keys.
                array.pushString((String) item);
            }
        }
        return array;
    }

    /** A promise that keeps what it was settled with. */
    static final class Result implements Promise {
        boolean resolved;
        boolean rejected;
        Object value;
        String code;
        String message;

        @Override
        public void resolve(Object value) {
            this.resolved = true;
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            this.rejected = true;
            this.code = code;
            this.message = message;
        }

        @Override
        public void reject(String message) {
            // No code is given, so code stays null.
            reject(null, message);
        }

        @Override
        public String toString() {
            // If both happen, resolved is shown.
            return resolved ? "resolved " + value : rejected ? "rejected " + code + ": " + message : "pending";
        }
    }
}

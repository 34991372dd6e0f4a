package com.welvinor.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.welvinor.modules.realm.KeyValueRealmModule;
import com.welvinor.modules.realm.KeyValueStoreItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Bridge key-value store kept in its own Realm file. initialise must run before any other method,
 * because realm stays null until openRealm is called.
 */
public class KeyValueStore extends ReactContextBaseJavaModule {

    // Error codes
    public final static String NULL_ARG_CODE = "Null Argument";

    private static String KEY_VALUE_STORE = "KeyValueStore";

    private Realm realm;

    public KeyValueStore(ReactApplicationContext reactContext) {
        super(reactContext);

    }

    /**
     * Name, schema version and module together describe the file on disk. Changing the fields of
     * KeyValueStoreItem without raising schemaVersion leaves the existing file out of step with
     * the schema.
     */
    private void openRealm() {
        this.realm = Realm.getInstance(new RealmConfiguration
                .Builder()
                .name(KEY_VALUE_STORE)
                .schemaVersion(1L)
                .modules(new KeyValueRealmModule())
                .build());
    }

    @Override
    public String getName() {
        return KEY_VALUE_STORE;
    }

    private RealmQuery<KeyValueStoreItem> items() {
        return realm.where(KeyValueStoreItem.class);
    }

    @ReactMethod
    public void initialise(Promise promise) {
        // A repeated call, e.g. after a bundle reload, closes the previous instance before opening
        // a fresh one.
        if (realm != null) {
            realm.close();
        }
        openRealm();
        promise.resolve(null);
    }

    @ReactMethod
    // Should return a string which is the value. Will error if key is null (code and error message provided)
    // Will resolve null if the value is not present
    public void getItem(String key, Promise promise) {
        if (key != null) {
            // findFirst returns the first match, so a key is assumed to appear at most once.
            // setItem and multiSet keep that rule by updating an existing row instead of adding a
            // second one.
            KeyValueStoreItem item = items().equalTo(KeyValueStoreItem.KEY, key).findFirst();
            if (item != null) {
                promise.resolve(item.realmGet$value());
            } else {
                promise.resolve(null);
            }
        } else {
            promise.reject(NULL_ARG_CODE, "Must supply a key, you supplied null");
        }
    }

    @ReactMethod
    // Should set a value on the key (if either is null the promise is rejected)
    public void setItem(String key, String value, Promise promise) {
        // Both fields are @Required in KeyValueStoreItem, so nulls are rejected here before any
        // transaction begins.
        if (key != null && value != null) {
            try {
                realm.beginTransaction();
                KeyValueStoreItem item = items().equalTo(KeyValueStoreItem.KEY, key).findFirst();
                // Upsert: a missing key gets a new row and an existing key has its value
                // overwritten, so there is still only one row per key.
                if (item == null) {
                    item = realm.createObject(KeyValueStoreItem.class);
                }
                item.realmSet$key(key);
                item.realmSet$value(value);
                realm.commitTransaction();
                promise.resolve(null);
            } catch (Exception e) {
                // Cancelling releases the open write transaction so that later writes on this
                // instance can begin.
                realm.cancelTransaction();
                promise.reject("An error occurred writing to Realm");
            }
        } else {
            promise.reject(NULL_ARG_CODE, "Must supply non null key and value");
        }
    }

    @ReactMethod
    // Requires a list of keys, for retrieving values
    // Resolves with an object being the map of keys to values, with null for keys not found
    public void multiGet(ReadableArray keys, Promise promise) {
        WritableMap results = new WritableNativeMap();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.getString(i);
            // Null keys are skipped and do not appear in the result map. A key that is absent from
            // the store maps to null instead.
            if (key != null) {
                KeyValueStoreItem item = items().equalTo(KeyValueStoreItem.KEY, key).findFirst();
                if (item != null) {
                    results.putString(key, item.realmGet$value());
                } else {
                    results.putString(key, null);
                }
            }
        }
        promise.resolve(results);
    }

    @ReactMethod
    // Multi set requires an array of ReadableArray paired keys and values, i.e. [[key1, value1][key2,value2][key3,value3]]
    // Each pair is written in its own transaction.
    public void multiSet(ReadableArray kvs, Promise promise) {
        boolean errored = false;
        // A null pair does not stop the loop, so valid pairs listed after it are still written.
        // The promise is rejected only after the whole list is done. For [[a,1],[null,2],[c,3]], a
        // and c are saved and the call rejects.
        for (int i = 0; i < kvs.size(); i++) {
            ReadableArray kv = kvs.getArray(i);
            String key = kv.getString(0);
            String value = kv.getString(1);
            if (key != null && value != null) {
                // Unlike setItem, a failure inside this transaction is not caught, so it is
                // neither cancelled nor reported through the promise.
                realm.beginTransaction();
                KeyValueStoreItem item = items().equalTo(KeyValueStoreItem.KEY, key).findFirst();
                if (item == null) {
                    item = realm.createObject(KeyValueStoreItem.class);
                }
                item.realmSet$key(key);
                item.realmSet$value(value);
                realm.commitTransaction();
            } else {
                errored = true;
            }
        }
        if (errored) {
            promise.reject(NULL_ARG_CODE, "Must supply non null key and value");
        } else {
            promise.resolve(null);
        }
    }

    @ReactMethod
    // Multi remove removes a list of keys.
    // This takes a ReadableArray of keys to remove
    public void multiRemove(ReadableArray keys, Promise promise) {
        // Nothing is deleted for a null or empty list, and the call still resolves.
        if (keys != null && keys.size() > 0) {
            realm.beginTransaction();
            // The query is built as key == k0 OR key == k1 ... so a single delete removes every
            // listed key. Keys that are not found are ignored.
            RealmQuery<KeyValueStoreItem> query = items().equalTo(KeyValueStoreItem.KEY, keys.getString(0));
            for (int i = 1; i < keys.size(); i++) {
                query.or().equalTo(KeyValueStoreItem.KEY, keys.getString(i));
            }
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        promise.resolve(null);
    }

    @ReactMethod
    // Clear removes all data from the store.
    public void clear(Promise promise) {
        realm.beginTransaction();
        items().findAll().deleteAllFromRealm();
        realm.commitTransaction();
        promise.resolve(null);
    }

    @ReactMethod
    // This returns all keys from the datastore
    public void getAllKeys(Promise promise) {
        // Keys come out in result order with no sorting applied.
        RealmResults<KeyValueStoreItem> items = items().findAll();
        WritableArray keys = new WritableNativeArray();
        for (int i = 0; i < items.size(); i++) {
            keys.pushString(items.get(i).realmGet$key());
        }
        promise.resolve(keys);
    }
}

/*
 * Binds a KeyValueStoreItem to one row. The column keys are looked up once per schema in
 * KeyValueStoreItemColumnInfo. realm$injectObjectContext takes the realm, row and column info from
 * a thread-local context. The getters read strings from the row, and the setters reject null and
 * need a write transaction. Every static import path (copy, insert, JSON object, JSON stream) ends
 * in create, which adds a new row, because the model has no primary key. createDetachedCopy goes
 * the other way and builds an unmanaged copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welvinor.modules.realm.KeyValueStoreItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed KeyValueStoreItem: its accessors read and write its row. Realm generates this class
 * for each model class.
 */
public class com_welvinor_modules_realm_KeyValueStoreItemRealmProxy extends KeyValueStoreItem
        implements RealmObjectProxy, com_welvinor_modules_realm_KeyValueStoreItemRealmProxyInterface {

    /**
     * Resolves the KEY and VALUE field names to column keys in the KeyValueStoreItem schema, so
     * the accessors index the row by key rather than by name.
     */
    static final class KeyValueStoreItemColumnInfo extends ColumnInfo {
        long keyColKey;
        long valueColKey;

        KeyValueStoreItemColumnInfo(OsSchemaInfo schemaInfo) {
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KeyValueStoreItem");
            this.keyColKey = addColumnDetails(KEY, objectSchemaInfo);
            this.valueColKey = addColumnDetails(VALUE, objectSchemaInfo);
        }
    }

    // Set by realm$injectObjectContext from KeyValueStoreItem's constructor, before this class's own
    // field initializers would run, so these fields have none.
    private BaseRealm realm;
    private Row row;
    private KeyValueStoreItemColumnInfo columnInfo;

    @Override
    public void realm$injectObjectContext() {
        // Reads the context that was set on this same thread just before construction; if that
        // context has been cleared, all three fields become null and the accessors fail.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.realm = context.realm;
        this.row = context.row;
        this.columnInfo = (KeyValueStoreItemColumnInfo) context.columnInfo;
    }

    @Override
    public String realmGet$key() {
        return row.getString(columnInfo.keyColKey);
    }

    @Override
    public String realmGet$value() {
        return row.getString(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$key(String key) {
        set(columnInfo.keyColKey, KEY, key);
    }

    @Override
    public void realmSet$value(String value) {
        set(columnInfo.valueColKey, VALUE, value);
    }

    // Both fields are @Required.
    private void set(long columnKey, String fieldName, String value) {
        // The null check runs before the transaction check, so a null value fails with
        // IllegalArgumentException even outside a transaction, and the row is left unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + fieldName + "' to null.");
        }
        // Throws IllegalStateException unless the realm is inside a write transaction, so the row
        // is written only within one.
        realm.checkIfInTransaction();
        row.setString(columnKey, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // The object name and the two field names must match the ones KeyValueStoreItemColumnInfo
        // looks up.
        return new OsObjectSchemaInfo("KeyValueStoreItem", KEY, VALUE);
    }

    public static KeyValueStoreItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KeyValueStoreItemColumnInfo(schemaInfo);
    }

    // Copies a key and a value into a new managed object.
    private static KeyValueStoreItem create(Realm realm, String key, String value) {
        // The setters on the managed object go through set, so create needs a write transaction
        // and non-null strings; a null key or value throws.
        KeyValueStoreItem object = realm.createObject(KeyValueStoreItem.class);
        object.realmSet$key(key);
        object.realmSet$value(value);
        return object;
    }

    public static KeyValueStoreItem copyOrUpdate(Realm realm, KeyValueStoreItemColumnInfo columnInfo,
            KeyValueStoreItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // update, cache, flags and columnInfo are not read, so this always adds a new row and
        // never matches an existing one.
        return create(realm, object.realmGet$key(), object.realmGet$value());
    }

    public static void insert(Realm realm, KeyValueStoreItem object, Map<RealmModel, Long> cache) {
        create(realm, object.realmGet$key(), object.realmGet$value());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Consumes the iterator in order; an element that is not a KeyValueStoreItem throws
        // ClassCastException at the cast.
        while (objects.hasNext()) {
            insert(realm, (KeyValueStoreItem) objects.next(), cache);
        }
    }

    // KeyValueStoreItem has no primary key, so there is no row to update: each object is inserted.
    public static void insertOrUpdate(Realm realm, KeyValueStoreItem object, Map<RealmModel, Long> cache) {
        insert(realm, object, cache);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        insert(realm, objects, cache);
    }

    public static KeyValueStoreItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // isNull is true for a missing name as well as for JSON null, so {"key":"a"} passes a null
        // value to create, which then throws.
        return create(realm, json.isNull(KEY) ? null : json.getString(KEY),
                json.isNull(VALUE) ? null : json.getString(VALUE));
    }

    public static KeyValueStoreItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Null values and unknown names are skipped. For {"key":"a","value":null,"x":1} the
            // key becomes "a" and the value stays null; a name that appears twice keeps its later
            // value.
            if (reader.peek() == JsonToken.NULL || !(name.equals(KEY) || name.equals(VALUE))) {
                reader.skipValue();
            } else if (name.equals(KEY)) {
                key = reader.nextString();
            } else {
                value = reader.nextString();
            }
        }
        reader.endObject();
        // Runs only after endObject, so the reader has consumed the whole object even when create
        // then throws.
        return create(realm, key, value);
    }

    // Copies the key and value out into a plain, unmanaged KeyValueStoreItem.
    public static KeyValueStoreItem createDetachedCopy(KeyValueStoreItem realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A plain constructor gives an unmanaged object. The depth arguments and the cache are not
        // read, so only the two strings are copied.
        KeyValueStoreItem copy = new KeyValueStoreItem();
        copy.realmSet$key(realmObject.realmGet$key());
        copy.realmSet$value(realmObject.realmGet$value());
        return copy;
    }
}

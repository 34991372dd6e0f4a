/*
 * Maps Realm's generic schema and object operations onto its one model class, KeyValueStoreItem,
 * by forwarding each call to the matching static method of that class's proxy. Each method first
 * works out the class: from the argument after checkClass, or from a live object, where a proxy
 * instance is replaced by its superclass. It then compares that class with KeyValueStoreItem and
 * throws the missing-proxy exception for anything else. The handled classes match the one listed
 * in KeyValueRealmModule.
 */
package io.realm;

import android.util.JsonReader;

import com.welvinor.modules.realm.KeyValueStoreItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class KeyValueRealmModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable set of the one model class, built once in the static block and returned by
     * getModelClasses, so callers cannot add classes to it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(1);
        modelClasses.add(KeyValueStoreItem.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on each call, with the one class mapped to the schema description its
        // proxy reports.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(1);
        infoMap.put(KeyValueStoreItem.class, com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Only KeyValueStoreItem has column info here; any other class falls through to the
        // missing-proxy exception.
        if (clazz.equals(KeyValueStoreItem.class)) {
            return com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.createColumnInfo(schemaInfo);
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(KeyValueStoreItem.class)) {
            return "KeyValueStoreItem";
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is filled before the proxy is constructed so that the KeyValueStoreItem
        // constructor can inject it. It is cleared in finally, so a failed class check or
        // construction leaves no realm, row or column info behind for the next object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(KeyValueStoreItem.class)) {
                return clazz.cast(new com_welvinor_modules_realm_KeyValueStoreItemRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
        RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For an object implementing RealmObjectProxy the superclass is taken, so a proxy subclass
        // of KeyValueStoreItem resolves to KeyValueStoreItem itself, while an unmanaged instance
        // is used as is.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(KeyValueStoreItem.class)) {
            // Column info comes from the realm's schema rather than being built here, and is
            // passed to the proxy with the update flag, cache and import flags unchanged.
            com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.KeyValueStoreItemColumnInfo columnInfo = (com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.KeyValueStoreItemColumnInfo) realm.getSchema().getColumnInfo(KeyValueStoreItem.class);
            return (E) clazz.cast(com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.copyOrUpdate(realm, columnInfo, (KeyValueStoreItem) obj, update, cache, flags));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(KeyValueStoreItem.class)) {
            com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.insert(realm, (KeyValueStoreItem) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache is shared across the whole batch and sized to the collection.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without touching the realm.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // Only the first element's class is checked; the rest of the iterator goes to the
            // proxy in one call, which relies on every element being a KeyValueStoreItem. Example:
            // for [a, b, c], a is inserted on its own, then b and c through the iterator overload
            // with the same cache.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(KeyValueStoreItem.class)) {
                com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.insert(realm, (KeyValueStoreItem) object, cache);
                if (iterator.hasNext()) {
                    if (clazz.equals(KeyValueStoreItem.class)) {
                        com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.insert(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(KeyValueStoreItem.class)) {
            com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.insertOrUpdate(realm, (KeyValueStoreItem) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Same pattern as the batch insert: the first element is dispatched alone and the
        // remainder is passed as the iterator with the shared cache.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(KeyValueStoreItem.class)) {
                com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.insertOrUpdate(realm, (KeyValueStoreItem) object, cache);
                if (iterator.hasNext()) {
                    if (clazz.equals(KeyValueStoreItem.class)) {
                        com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                    } else {
                        throw getMissingProxyClassException(clazz);
                    }
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(KeyValueStoreItem.class)) {
            // The update flag is forwarded unchanged, and a JSONException from parsing propagates
            // to the caller.
            return clazz.cast(com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(KeyValueStoreItem.class)) {
            // An IOException from reading the stream propagates to the caller.
            return clazz.cast(com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken unconditionally, unlike in the other methods, so realmObject
        // must be a proxy instance; an unmanaged KeyValueStoreItem would resolve to RealmObject
        // and reach the exception.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(KeyValueStoreItem.class)) {
            return (E) clazz.cast(com_welvinor_modules_realm_KeyValueStoreItemRealmProxy.createDetachedCopy((KeyValueStoreItem) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}

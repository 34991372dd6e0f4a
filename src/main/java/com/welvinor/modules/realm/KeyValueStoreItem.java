/*
 * A Realm record holding one string key and one string value, both marked required, with accessors
 * that implement the proxy interface. The static KEY and VALUE constants hold the field names used
 * in queries.
 */
package com.welvinor.modules.realm;

import io.realm.RealmObject;
import io.realm.annotations.Required;
import io.realm.com_welvinor_modules_realm_KeyValueStoreItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class KeyValueStoreItem extends RealmObject
        implements com_welvinor_modules_realm_KeyValueStoreItemRealmProxyInterface {

    public static final String KEY = "key";
    public static final String VALUE = "value";

    @Required
    public String key;

    @Required
    public String value;

    public KeyValueStoreItem() {
        // When the instance is a proxy, it attaches itself to the object context the mediator
        // fills just before constructing it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}

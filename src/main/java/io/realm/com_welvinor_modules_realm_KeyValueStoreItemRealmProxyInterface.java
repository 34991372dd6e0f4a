package io.realm;

/** The accessors that Realm's proxy for KeyValueStoreItem overrides. */
public interface com_welvinor_modules_realm_KeyValueStoreItemRealmProxyInterface {
    String realmGet$key();

    String realmGet$value();

    /**
     * On a managed object both setters reject null and need a write transaction.
     */
    void realmSet$key(String key);

    void realmSet$value(String value);
}

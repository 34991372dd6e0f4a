/*
 * Declares a Realm schema module limited to the single KeyValueStoreItem class.
 */
package com.welvinor.modules.realm;

import io.realm.annotations.RealmModule;

@RealmModule(classes = { KeyValueStoreItem.class })
public class KeyValueRealmModule {
}

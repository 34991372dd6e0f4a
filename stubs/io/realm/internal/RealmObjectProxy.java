// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy {
    /** Binds the object to the realm, row and column info of BaseRealm's object context. */
    void realm$injectObjectContext();

    class CacheData<E extends RealmModel> {
    }
}

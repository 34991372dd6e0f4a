// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm;

public abstract class RealmObject implements RealmModel {
}

// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** One object's values, by column key. */
public final class Row {
    /**
     * Holds only strings, unlike Realm's Row, which has other column types.
     */
    private final Map<Long, String> values = new HashMap<>();

    public String getString(long columnKey) {
        return values.get(columnKey);
    }

    public void setString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    /** The live values, which a transaction saves and puts back when it is cancelled. */
    public Map<Long, String> values() {
        return values;
    }
}

// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/** The column key of each field of one class. */
public abstract class ColumnInfo {
    private final Map<String, Long> columnKeys = new HashMap<>();

    protected final long addColumnDetails(String fieldName, OsObjectSchemaInfo objectSchemaInfo) {
        long columnKey = objectSchemaInfo.getColumnKey(fieldName);
        columnKeys.put(fieldName, columnKey);
        return columnKey;
    }

    public long getColumnKey(String fieldName) {
        Long columnKey = columnKeys.get(fieldName);
        if (columnKey == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return columnKey;
    }
}

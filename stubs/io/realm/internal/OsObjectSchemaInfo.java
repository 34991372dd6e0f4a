// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm.internal;

import java.util.Arrays;
import java.util.List;

/** One class's name and fields; a field's column key is its place in the list. */
public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> fieldNames;

    public OsObjectSchemaInfo(String className, String... fieldNames) {
        this.className = className;
        this.fieldNames = Arrays.asList(fieldNames);
    }

    public String getClassName() {
        return className;
    }

    public long getColumnKey(String fieldName) {
        return fieldNames.indexOf(fieldName);
    }
}

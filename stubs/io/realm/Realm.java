// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One store for each configuration name, shared by every caller for as long as the process lives. */
public class Realm extends BaseRealm {
    private static final Map<String, Realm> realms = new HashMap<>();

    private final RealmProxyMediator mediator;
    private final RealmSchema schema;
    private Map<Class<?>, List<Row>> tables = new HashMap<>();
    private Map<Class<?>, List<Row>> savedTables;
    private final Map<Row, Map<Long, String>> savedRows = new HashMap<>();

    private Realm(RealmProxyMediator mediator) {
        this.mediator = mediator;
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = mediator.getExpectedObjectSchemaInfoMap();
        OsSchemaInfo schemaInfo = new OsSchemaInfo(infoMap.values());
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
        for (Class<? extends RealmModel> clazz : infoMap.keySet()) {
            columnInfos.put(clazz, mediator.createColumnInfo(clazz, schemaInfo));
            tables.put(clazz, new ArrayList<>());
        }
        schema = new RealmSchema(columnInfos);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Keyed by name alone: a later configuration with the same name gets this store and its
        // first mediator, where Realm throws for a differing configuration.
        return realms.computeIfAbsent(configuration.name, name -> new Realm(configuration.mediator));
    }

    /** The store holds no native resources, so nothing is released; its rows stay for the next getInstance. */
    public void close() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        Row row = new Row();
        table(clazz).add(row);
        return get(clazz, row);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        savedTables = new HashMap<>();
        for (Map.Entry<Class<?>, List<Row>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (Row row : table.getValue()) {
                savedRows.put(row, new HashMap<>(row.values()));
            }
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        savedTables = null;
        savedRows.clear();
        inTransaction = false;
    }

    /** Puts the store back as it was at beginTransaction. */
    public void cancelTransaction() {
        checkIfInTransaction();
        tables = savedTables;
        savedTables = null;
        for (Map.Entry<Row, Map<Long, String>> saved : savedRows.entrySet()) {
            saved.getKey().values().clear();
            saved.getKey().values().putAll(saved.getValue());
        }
        savedRows.clear();
        inTransaction = false;
    }

    /** The rows of a class of the schema; any other class is refused. */
    List<Row> table(Class<? extends RealmModel> clazz) {
        schema.getColumnInfo(clazz);
        return tables.get(clazz);
    }

    /** The proxy that the mediator makes for a row. */
    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return mediator.newInstance(clazz, this, row, schema.getColumnInfo(clazz), false, Collections.emptyList());
    }
}

// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ColumnInfo columnInfo;
    // Conditions are joined with AND within a group, and or() starts the next group.
    private final List<List<Predicate<Row>>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.columnInfo = realm.getSchema().getColumnInfo(clazz);
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long columnKey = columnInfo.getColumnKey(fieldName);
        groups.get(groups.size() - 1).add(row -> Objects.equals(value, row.getString(columnKey)));
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public E findFirst() {
        List<Row> rows = matches();
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    private List<Row> matches() {
        List<Row> rows = new ArrayList<>();
        for (Row row : realm.table(clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(condition -> condition.test(row)))) {
                rows.add(row);
            }
        }
        return rows;
    }
}

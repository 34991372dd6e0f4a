// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
        return matches().findFirst().map(row -> realm.get(clazz, row)).orElse(null);
    }

    /**
     * findAll here keeps only the rows matched at the moment of the call, unlike Realm, whose
     * results stay live and follow later writes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches().collect(Collectors.toList()));
    }

    private Stream<Row> matches() {
        return realm.table(clazz).stream()
                .filter(row -> groups.stream().anyMatch(group -> group.stream().allMatch(condition -> condition.test(row))));
    }
}

// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * Schema of a realm. Plain objects need no columns, so a created class only collects its fields.
 */
public class RealmSchema {

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("No column store: objects stay plain Java objects");
    }
}

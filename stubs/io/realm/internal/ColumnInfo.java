// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * Column keys of one class, looked up in the stored schema. The stand-in has no stored schema.
 */
public abstract class ColumnInfo {

    public ColumnInfo(int columnCount) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException("No column store: objects stay plain Java objects");
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}

// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Set;

/**
 * Builds a new row from column values. The stand-in keeps no rows; nothing can reach one since
 * Realm.getTable has no table to give.
 */
public class OsObjectBuilder {

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
    }

    // Adds an integer.
    public void addInteger(long columnKey, Integer value) {
        throw new UnsupportedOperationException("No row store: objects stay plain Java objects");
    }

    // Adds a string.
    public void addString(long columnKey, String value) {
        throw new UnsupportedOperationException("No row store: objects stay plain Java objects");
    }

    // Adds a boolean.
    public void addBoolean(long columnKey, Boolean value) {
        throw new UnsupportedOperationException("No row store: objects stay plain Java objects");
    }

    // Adds a float.
    public void addFloat(long columnKey, Float value) {
        throw new UnsupportedOperationException("No row store: objects stay plain Java objects");
    }

    // Creates the object's row.
    public Row createNewObject() {
        throw new UnsupportedOperationException("No row store: objects stay plain Java objects");
    }
}

// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * One stored object's row. The stand-in keeps no rows, so nothing implements this.
 */
public interface Row {
    Table getTable();

    long getObjectKey();

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    String getString(long columnKey);

    void setString(long columnKey, String value);

    void setNull(long columnKey);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);

    float getFloat(long columnKey);

    void setFloat(long columnKey, float value);

    OsList getLinkList(long columnKey);
}

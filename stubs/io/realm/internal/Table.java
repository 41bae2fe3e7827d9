// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * A class's table. The stand-in keeps no tables, so nothing implements this.
 */
public interface Table {
    // Sets a long, with the default-value flag.
    void setLong(long columnKey, long objectKey, long value, boolean isDefault);

    // Sets null.
    void setNull(long columnKey, long objectKey, boolean isDefault);

    // Sets a string.
    void setString(long columnKey, long objectKey, String value, boolean isDefault);

    // Sets a float.
    void setFloat(long columnKey, long objectKey, float value, boolean isDefault);

    // Sets a boolean.
    void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault);

    // The table's name.
    String getName();
}

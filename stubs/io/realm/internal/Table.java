// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * A class's table. The stand-in keeps no tables, so nothing implements this.
 */
public interface Table {
    // Sets a long, with the default-value flag.
    void y(long columnKey, long objectKey, long value, boolean isDefault);

    // Sets null.
    void z(long columnKey, long objectKey, boolean isDefault);

    // Sets a string.
    void A(long columnKey, long objectKey, String value, boolean isDefault);

    // Sets a float.
    void x(long columnKey, long objectKey, float value, boolean isDefault);

    // Sets a boolean.
    void w(long columnKey, long objectKey, boolean value, boolean isDefault);

    // The table's name.
    String l();
}

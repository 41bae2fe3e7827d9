// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * A link-list column of one row. The stand-in keeps no rows, so nothing implements this.
 */
public interface OsList {
    // Size.
    long size();

    // Sets the link at a position.
    void setRow(long position, long objectKey);

    // Removes all links.
    void removeAll();

    // Adds a link.
    void addRow(long objectKey);
}

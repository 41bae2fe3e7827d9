// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * A link-list column of one row. The stand-in keeps no rows, so nothing implements this.
 */
public interface OsList {
    // Size.
    long G();

    // Sets the link at a position.
    void E(long position, long objectKey);

    // Removes all links.
    void w();

    // Adds a link.
    void h(long objectKey);
}

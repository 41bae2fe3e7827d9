// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

/**
 * The stored schema of a realm. The stand-in has none.
 */
public class OsSchemaInfo {

    // The schema of one class.
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        throw new UnsupportedOperationException("No schema store: objects stay plain Java objects");
    }
}

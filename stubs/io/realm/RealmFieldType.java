// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

/**
 * Column types the generated proxies register.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, LIST
}

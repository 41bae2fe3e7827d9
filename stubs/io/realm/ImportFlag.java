// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

/**
 * Options of a copy into a realm.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

/**
 * Marks a class whose objects a Realm stores.
 */
public interface RealmModel {
}

// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

/**
 * Schema of one class; fields added here change nothing in the plain-object store.
 */
public class RealmObjectSchema {

    public RealmObjectSchema addField(String name, Class<?> type) {
        return this;
    }
}

// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base of the stored beans. The stand-in keeps plain objects, which are never managed and always
 * valid.
 */
public abstract class RealmObject implements RealmModel {

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy;
    }

    public static boolean isValid(RealmModel object) {
        return true;
    }
}

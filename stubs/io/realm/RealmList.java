// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

/**
 * A list field of a stored bean; Gson fills it through the no-arg constructor. It is never
 * managed.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
    }

    public boolean isManaged() {
        return false;
    }
}

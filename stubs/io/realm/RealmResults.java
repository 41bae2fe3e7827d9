// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query found, in insertion order; read-only.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}

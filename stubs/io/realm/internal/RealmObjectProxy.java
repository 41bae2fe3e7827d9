// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * A generated proxy: an object bound to a realm row.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState<?> getProxyState();
}

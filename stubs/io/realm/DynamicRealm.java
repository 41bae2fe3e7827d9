// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

/**
 * A realm seen through its schema, as handed to a RealmMigration.
 */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(String path) {
        super(path);
    }
}

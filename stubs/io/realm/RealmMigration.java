// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

/**
 * Moves a file's schema from oldVersion to newVersion.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

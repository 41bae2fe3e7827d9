// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * The expected schema of one class, as the generated proxies build it when they load. Building
 * records nothing; only the column lookups need a stored schema.
 */
public class OsObjectSchemaInfo {

    // The largest column index.
    public long getMaxColumnIndex() {
        throw new UnsupportedOperationException("No schema store: objects stay plain Java objects");
    }

    public static class Builder {

        public Builder(String className, int propertyCount, int computedPropertyCount) {
        }

        // Adds a plain property: name, type, primary key, indexed, required.
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            return this;
        }

        // Adds a link property to linkedClassName.
        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return this;
        }

        // Builds the schema.
        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo();
        }
    }
}

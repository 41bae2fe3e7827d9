// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * What a generated proxy knows about its row: realm, row, default-value flag and excluded fields.
 */
public class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean underConstruction = true;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    public ProxyState(E model) {
    }

    public void setConstructionFinished() {
        underConstruction = false;
    }

    public void setRealm(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public BaseRealm getRealm() {
        return realm;
    }

    public Row getRow() {
        return row;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public boolean isAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    public List<String> getExcludeFields() {
        return excludeFields;
    }

    // A linked object must be managed before its row can be linked.
    public void ensureManaged(RealmModel value) {
        if (!RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
    }
}

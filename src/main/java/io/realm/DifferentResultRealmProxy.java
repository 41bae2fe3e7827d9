/*
 * Binds DifferentResult objects to rows of a Realm table. Column keys are resolved from the schema
 * into DifferentResultColumnInfo, and every getter and setter reads or writes the bound row
 * through proxyState. newProxyInstance fills the shared object context that
 * realm$injectObjectContext reads, so context set-up, construction and clear() must happen in that
 * order. copyOrUpdate and copy turn an unmanaged object into a managed one: they write scalar
 * columns first, cache the new proxy, then copy linked DifferentDataBean items.
 * createUsingJsonStream parses JSON into an unmanaged object and then copies it in, and equals and
 * hashCode compare by realm path, table name and object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevio.qws.bkj.bean.DifferentDataBean;
import com.dramevio.qws.bkj.bean.DifferentResult;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for DifferentResult: every accessor reads or writes the bound row instead of Java
 * fields, so an instance is usable only after realm$injectObjectContext() has bound proxyState.
 */
public class DifferentResultRealmProxy extends DifferentResult
    implements RealmObjectProxy, DifferentResultRealmInterface {

    /**
     * Holds the column key of each property, looked up by name in the "DifferentResult" object
     * schema, so accessors can address row cells without repeating name lookups.
     */
    public static final class DifferentResultColumnInfo extends ColumnInfo {
        public long isProIndex;
        public long levelIndex;
        public long dataIndex;
        public long hasPassIndex;
        public long spareStrIndex;
        public long spareIntIndex;
        public long spareBoolIndex;
        public long spareFloatIndex;

        public DifferentResultColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to the base class matches the eight addColumnDetails calls below, one
            // for each persisted property.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DifferentResult");
            this.isProIndex = this.addColumnDetails("isPro", "isPro", objectSchemaInfo);
            this.levelIndex = this.addColumnDetails("level", "level", objectSchemaInfo);
            this.dataIndex = this.addColumnDetails("data", "data", objectSchemaInfo);
            this.hasPassIndex = this.addColumnDetails("hasPass", "hasPass", objectSchemaInfo);
            this.spareStrIndex = this.addColumnDetails("spareStr", "spareStr", objectSchemaInfo);
            this.spareIntIndex = this.addColumnDetails("spareInt", "spareInt", objectSchemaInfo);
            this.spareBoolIndex = this.addColumnDetails("spareBool", "spareBool", objectSchemaInfo);
            this.spareFloatIndex = this.addColumnDetails("spareFloat", "spareFloat", objectSchemaInfo);
            // copy reads this value later and passes it to OsObjectBuilder when a new row is
            // built.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Set only by the constructor and by copy(); it is not one of the eight property columns.
         */
        public long maxColumnIndex;

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DifferentResultColumnInfo srcInfo = (DifferentResultColumnInfo) src;
            final DifferentResultColumnInfo dstInfo = (DifferentResultColumnInfo) dst;
            dstInfo.isProIndex = srcInfo.isProIndex;
            dstInfo.levelIndex = srcInfo.levelIndex;
            dstInfo.dataIndex = srcInfo.dataIndex;
            dstInfo.hasPassIndex = srcInfo.hasPassIndex;
            dstInfo.spareStrIndex = srcInfo.spareStrIndex;
            dstInfo.spareIntIndex = srcInfo.spareIntIndex;
            dstInfo.spareBoolIndex = srcInfo.spareBoolIndex;
            dstInfo.spareFloatIndex = srcInfo.spareFloatIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getSchemaInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo = createObjectSchemaInfo();
    public static OsObjectSchemaInfo createObjectSchemaInfo() {
        // The 8 matches the eight persisted properties added below. In each addPersistedProperty
        // call, the last flag is false only for spareStr, the one scalar whose setter writes nulls
        // and whose JSON field accepts null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DifferentResult", 8, 0);
        builder.addPersistedProperty("isPro", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("level", RealmFieldType.INTEGER, false, false, true);
        // data is a list of links to rows of the DifferentDataBean table, not a scalar column, so
        // it uses the link-property builder call.
        builder.addPersistedLinkProperty("data", RealmFieldType.LIST, "DifferentDataBean");
        builder.addPersistedProperty("hasPass", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("spareStr", RealmFieldType.STRING, false,  false, false);
        builder.addPersistedProperty("spareInt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("spareBool", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("spareFloat", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static DifferentResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DifferentResultColumnInfo(schemaInfo);
    }

    /**
     * columnInfo and proxyState are filled by realm$injectObjectContext, and every accessor needs
     * both to be set.
     */
    public DifferentResultColumnInfo columnInfo;
    public ProxyState<DifferentResult> proxyState;
    /**
     * Caches the RealmList wrapper that realmGet$data builds on first use, so later calls return
     * the same list object.
     */
    public RealmList<DifferentDataBean> dataList;

    public DifferentResultRealmProxy() {
        // proxyState is still null when this constructor runs unless realm$injectObjectContext() has already bound it, so
        // construction relies on the object context set up in newProxyInstance.
        this.proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context
    @Override
    public void realm$injectObjectContext() {
        // A proxy that is already bound keeps its state, so a repeated call cannot rebind it to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance fills just before constructing. Outside that
        // window the context holds whatever was last set, or is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (DifferentResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DifferentResult>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public boolean realmGet$isPro() {
        // Every getter first runs checkIfValid on the realm, so a read never reaches a row whose
        // realm can no longer be used.
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.isProIndex);
    }

    @Override
    public void realmSet$isPro(boolean value) {
        // While the proxy is under construction, scalar writes go straight to the table with the
        // default flag, and writes are dropped when isAcceptDefaultValue() reports they are not accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // The trailing true marks the write as a default value. This path skips checkIfValid,
            // because it runs only while the proxy is being set up.
            row.getTable().setBoolean(columnInfo.isProIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            // After construction, writes go through the row only after the realm passes its
            // validity check.
            proxyState.getRow().setBoolean(columnInfo.isProIndex, value);
        }
    }
    @Override
    public int realmGet$level() {
        proxyState.getRealm().checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits. For example, a stored
        // 4294967301 (2^32 + 5) is returned as 5.
        return (int) proxyState.getRow().getLong(columnInfo.levelIndex);
    }

    @Override
    public void realmSet$level(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // The int value is widened to long for storage, so any int round-trips unchanged
            // through realmGet$level.
            row.getTable().setLong(columnInfo.levelIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.levelIndex, value);
        }
    }
    @Override
    public RealmList<DifferentDataBean> realmGet$data() {
        proxyState.getRealm().checkIfValid();
        // The wrapper is live over the row's link list, so caching it is enough: changes to the
        // stored list show through the same object.
        if (dataList != null) {
            return dataList;
        }
        final Class<DifferentDataBean> clazz = DifferentDataBean.class;
        final OsList osList = proxyState.getRow().getLinkList(columnInfo.dataIndex);
        // The list is backed by the row's OsList, so adding to or removing from it changes the
        // stored links directly.
        dataList = new RealmList<DifferentDataBean>(clazz, osList, proxyState.getRealm());
        return dataList;
    }

    @Override
    public void realmSet$data(RealmList<DifferentDataBean> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            // Fields named in getExcludeFields() are excluded from this write, so the list is left untouched.
            if (proxyState.getExcludeFields().contains("data")) {
                return;
            }
            // Unmanaged items are first copied into the realm through copyToRealm so that each entry has a
            // row to link to; nulls and managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm();
                final RealmList<DifferentDataBean> original = value;
                // A new list is built, so the caller's unmanaged list is read but never modified.
                value = new RealmList<DifferentDataBean>();
                for (DifferentDataBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getLinkList(columnInfo.dataIndex);
        // When the lengths match, links are replaced slot by slot. For example, 3 stored and 3 new
        // items give three setRow calls. With 3 stored and 2 new, the else branch clears the list
        // and adds 2.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each row in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DifferentDataBean linkedObject = value.get(i);
                // ensureManaged checks that the item belongs to this proxy's realm before its row key is
                // read.
                proxyState.ensureManaged(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().getRow().getObjectKey());
            }
        } else {
            // The stored links are removed before the null check, so passing null leaves the list
            // empty rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DifferentDataBean linkedObject = value.get(i);
                // Each item must be a managed proxy of this realm before its row key is added. A
                // failing item stops the loop, leaving the items added so far in place.
                proxyState.ensureManaged(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).getProxyState().getRow().getObjectKey());
            }
        }
    }
    @Override
    public boolean realmGet$hasPass() {
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.hasPassIndex);
    }

    @Override
    public void realmSet$hasPass(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.hasPassIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.hasPassIndex, value);
        }
    }
    @Override
    public String realmGet$spareStr() {
        proxyState.getRealm().checkIfValid();
        // spareStr is the only nullable scalar, so this may return null.
        return (java.lang.String) proxyState.getRow().getString(columnInfo.spareStrIndex);
    }

    @Override
    public void realmSet$spareStr(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // A null value is written as a cell null, because setString is used only for non-null
            // strings.
            if (value == null) {
                row.getTable().setNull(columnInfo.spareStrIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.spareStrIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.spareStrIndex);
            } else {
                proxyState.getRow().setString(columnInfo.spareStrIndex, value);
            }
        }
    }
    @Override
    public int realmGet$spareInt() {
        proxyState.getRealm().checkIfValid();
        // Narrowed from the stored long the same way as level.
        return (int) proxyState.getRow().getLong(columnInfo.spareIntIndex);
    }

    @Override
    public void realmSet$spareInt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.spareIntIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.spareIntIndex, value);
        }
    }
    @Override
    public boolean realmGet$spareBool() {
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.spareBoolIndex);
    }

    @Override
    public void realmSet$spareBool(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.spareBoolIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.spareBoolIndex, value);
        }
    }
    @Override
    public float realmGet$spareFloat() {
        proxyState.getRealm().checkIfValid();
        // Read as a float column; the cast does not change the value.
        return (float) proxyState.getRow().getFloat(columnInfo.spareFloatIndex);
    }

    @Override
    public void realmSet$spareFloat(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // As with the other scalars, the final true marks a default-value write made during
            // construction.
            row.getTable().setFloat(columnInfo.spareFloatIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setFloat(columnInfo.spareFloatIndex, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static DifferentResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on an unmanaged instance. The row is created only at the end by
        // copyToRealm, so a parse failure partway through writes nothing for this object.
        final DifferentResult obj = new DifferentResult();
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("isPro")) {
                // For a non-nullable field, a JSON null is consumed and then rejected with
                // IllegalArgumentException. The same pattern applies to level, hasPass, spareInt,
                // spareBool and spareFloat.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPro' to null.");
                } else {
                    obj.realmSet$isPro((boolean) reader.nextBoolean());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
                } else {
                    obj.realmSet$level((int) reader.nextInt());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$data(null);
                } else {
                    // The list is set first so realmGet$data returns a list to append to. Each
                    // array element is parsed by DifferentDataBeanRealmProxy.createUsingJsonStream
                    // with the same realm.
                    obj.realmSet$data(new RealmList<DifferentDataBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DifferentDataBean item = DifferentDataBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$data().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasPass")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasPass' to null.");
                } else {
                    obj.realmSet$hasPass((boolean) reader.nextBoolean());
                }
            } else if (name.equals("spareStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // spareStr and data are the only keys that accept a JSON null.
                    obj.realmSet$spareStr(null);
                } else {
                    obj.realmSet$spareStr((java.lang.String) reader.nextString());
                }
            } else if (name.equals("spareInt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spareInt' to null.");
                } else {
                    obj.realmSet$spareInt((int) reader.nextInt());
                }
            } else if (name.equals("spareBool")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spareBool' to null.");
                } else {
                    obj.realmSet$spareBool((boolean) reader.nextBoolean());
                }
            } else if (name.equals("spareFloat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spareFloat' to null.");
                } else {
                    // The JSON number is read as a double and narrowed to float, so it may lose
                    // precision. For example, 0.1 is stored as the nearest float.
                    obj.realmSet$spareFloat((float) reader.nextDouble());
                }
            } else {
                // Unrecognized keys are skipped along with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not obj, so callers receive an object bound to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * The context is filled only for the duration of the constructor call and then cleared by clear(),
     * so the new proxy binds to this realm and row.
     */
    public static DifferentResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so any setter called while the proxy is under construction
        // returns without writing, and the row's stored values are not overwritten. No fields are
        // excluded.
        context.set(realm, row, realm.getSchema().getColumnInfo(DifferentResult.class), false, Collections.<String>emptyList());
        DifferentResultRealmProxy proxyObject = new DifferentResultRealmProxy();
        // Clearing right after construction stops a later proxy from picking up this realm and
        // row.
        context.clear();
        return proxyObject;
    }

    public static DifferentResult copyOrUpdate(Realm realm, DifferentResultColumnInfo columnInfo, DifferentResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already bound to a realm on this thread with the same path is returned as-is.
        // A bound object from another thread is rejected.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null) {
                final BaseRealm otherRealm = proxy.getProxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one copy
        // operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DifferentResult) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static DifferentResult copy(Realm realm, DifferentResultColumnInfo columnInfo, DifferentResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DifferentResult) cachedRealmObject;
        } else {
            final Table table = realm.getTable(DifferentResult.class);
            // Scalars are gathered in the builder and written together when createNewObject
            // creates the row.
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.addBoolean(columnInfo.isProIndex, newObject.realmGet$isPro());
            builder.addInteger(columnInfo.levelIndex, newObject.realmGet$level());
            builder.addBoolean(columnInfo.hasPassIndex, newObject.realmGet$hasPass());
            builder.addString(columnInfo.spareStrIndex, newObject.realmGet$spareStr());
            builder.addInteger(columnInfo.spareIntIndex, newObject.realmGet$spareInt());
            builder.addBoolean(columnInfo.spareBoolIndex, newObject.realmGet$spareBool());
            builder.addFloat(columnInfo.spareFloatIndex, newObject.realmGet$spareFloat());

            // Create the underlying object and cache it before setting any object/objectlist references
            DifferentResultRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching before the list is copied means a DifferentDataBean graph that refers back
            // to newObject resolves to this copy instead of recursing.
            cache.put(newObject, realmObjectCopy);

            // Finally add the fields that reference other Realm objects through a list
            RealmList<DifferentDataBean> datalist = newObject.realmGet$data();
            if (datalist != null) {
                RealmList<DifferentDataBean> datalistClone = realmObjectCopy.realmGet$data();
                // The new row's list is cleared before items are appended, so the copy holds
                // exactly the source items in source order.
                datalistClone.clear();
                for (int i = 0; i < datalist.size(); i++) {
                    DifferentDataBean item = datalist.get(i);
                    // Items copied earlier in this operation are reused from the cache. Others go
                    // through DifferentDataBeanRealmProxy.copyOrUpdate with the same update flag,
                    // cache and flags.
                    DifferentDataBean cacheitem = (DifferentDataBean) cache.get(item);
                    if (cacheitem != null) {
                        datalistClone.add(cacheitem);
                    } else {
                        datalistClone.add(DifferentDataBeanRealmProxy.copyOrUpdate(realm, (DifferentDataBeanRealmProxy.DifferentDataBeanColumnInfo) realm.getSchema().getColumnInfo(DifferentDataBean.class), item, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row or realm is no longer valid prints a fixed text instead of reading
        // cells, which would fail checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DifferentResult = proxy[");
        stringBuilder.append("{isPro:");
        stringBuilder.append(realmGet$isPro());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        // Only the list length is printed, for example "RealmList<DifferentDataBean>[3]" for three
        // linked items, not the items themselves.
        stringBuilder.append("RealmList<DifferentDataBean>[").append(realmGet$data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasPass:");
        stringBuilder.append(realmGet$hasPass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spareStr:");
        // A null spareStr prints as the text "null".
        stringBuilder.append(realmGet$spareStr() != null ? realmGet$spareStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spareInt:");
        stringBuilder.append(realmGet$spareInt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spareBool:");
        stringBuilder.append(realmGet$spareBool());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spareFloat:");
        stringBuilder.append(realmGet$spareFloat());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is row identity: same class, realm path, table name and object key. Field
        // values are never compared.
        if (this == o) return true;
        if (o == null || DifferentResultRealmProxy.class != o.getClass()) return false;

        DifferentResultRealmProxy aDifferentResult = (DifferentResultRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aDifferentResult.proxyState.getRealm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aDifferentResult.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getObjectKey() != aDifferentResult.proxyState.getRow().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same three parts equals compares, so equal proxies always give equal hash
        // codes.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its high and low halves. For example,
        // a key of 2^32 + 1 contributes 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}

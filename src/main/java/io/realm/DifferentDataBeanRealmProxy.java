/*
 * Maps the DifferentDataBean model onto a Realm table row, with each accessor reading or writing a
 * column whose index the nested column-info class resolves once from the schema. newProxyInstance
 * fills the thread-local object context, constructs the proxy so that realm$injectObjectContext
 * can pick up the realm, row and column info, then clears the context. copyOrUpdate and copy turn
 * an unmanaged bean into a new row through OsObjectBuilder and recurse into the linked options
 * list, sharing a cache keyed by source object. createUsingJsonStream parses JSON into an
 * unmanaged bean and then copies it into the realm. Setters behave differently while the proxy is
 * under construction than afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevio.qws.bkj.bean.DifferentDataBean;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class DifferentDataBeanRealmProxy extends DifferentDataBean
        implements RealmObjectProxy, DifferentDataBeanRealmProxyInterface {

    /**
     * Holds the column index of every persisted field, found by field name in the
     * "DifferentDataBean" object schema; the accessors use these indices rather than names.
     */
    public static final class DifferentDataBeanColumnInfo extends ColumnInfo {
        public long answerIndex;
        public long topicIndex;
        public long correct_imgIndex;
        public long optionsIndex;
        public long spareStrIndex;
        public long spareIntIndex;
        public long spareBoolIndex;
        public long spareFloatIndex;
        /**
         * Highest column index in the object schema; copy passes it to OsObjectBuilder along with
         * the table and flags.
         */
        public long maxColumnIndexValue;

        public DifferentDataBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight addColumnDetails calls below.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DifferentDataBean");
            this.answerIndex = addColumnDetails("answer", "answer", objectSchemaInfo);
            this.topicIndex = addColumnDetails("topic", "topic", objectSchemaInfo);
            this.correct_imgIndex = addColumnDetails("correct_img", "correct_img", objectSchemaInfo);
            this.optionsIndex = addColumnDetails("options", "options", objectSchemaInfo);
            this.spareStrIndex = addColumnDetails("spareStr", "spareStr", objectSchemaInfo);
            this.spareIntIndex = addColumnDetails("spareInt", "spareInt", objectSchemaInfo);
            this.spareBoolIndex = addColumnDetails("spareBool", "spareBool", objectSchemaInfo);
            this.spareFloatIndex = addColumnDetails("spareFloat", "spareFloat", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DifferentDataBeanColumnInfo src = (DifferentDataBeanColumnInfo) rawSrc;
            final DifferentDataBeanColumnInfo dst = (DifferentDataBeanColumnInfo) rawDst;
            dst.answerIndex = src.answerIndex;
            dst.topicIndex = src.topicIndex;
            dst.correct_imgIndex = src.correct_imgIndex;
            dst.optionsIndex = src.optionsIndex;
            dst.spareStrIndex = src.spareStrIndex;
            dst.spareIntIndex = src.spareIntIndex;
            dst.spareBoolIndex = src.spareBoolIndex;
            dst.spareFloatIndex = src.spareFloatIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised, from the fixed property list in
     * createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext fills them from the
     * thread-local context.
     */
    public DifferentDataBeanColumnInfo columnInfo;
    public ProxyState<DifferentDataBean> proxyState;
    /**
     * Lazily filled by realmGet$options and then reused, so repeated calls return the same
     * RealmList wrapper over the row's link list.
     */
    public RealmList<DifferentOptionsBean> optionsRealmList;

    public DifferentDataBeanRealmProxy() {
        // proxyState is expected to be set during construction through realm$injectObjectContext(),
        // which reads the thread-local context that newProxyInstance() fills before calling new.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return means a second call keeps the first realm and row binding.
        if (this.proxyState != null) {
            return;
        }

        // This must run while newProxyInstance's objectContext.set is in effect, because the
        // realm, row, column info, default-value flag and excluded fields all come from that
        // thread-local.
        final BaseRealm.RealmObjectContext callContext = BaseRealm.objectContext.get();
        this.columnInfo = (DifferentDataBeanColumnInfo) callContext.getColumnInfo();
        this.proxyState = new ProxyState<DifferentDataBean>(this);
        this.proxyState.setRealm(callContext.getRealm());
        this.proxyState.setRow(callContext.getRow());
        this.proxyState.setAcceptDefaultValue(callContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields(callContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$answer() {
        // Every getter validates the realm before touching the row.
        proxyState.getRealm().checkIfValid();
        // The column stores a long, and the cast to int truncates any value outside the int range.
        return (int) proxyState.getRow().getLong(columnInfo.answerIndex);
    }

    @Override
    public void realmSet$answer(int value) {
        // While the proxy is under construction, a write goes through the table with the final
        // argument true, and it is dropped entirely unless the context accepts default values;
        // newProxyInstance passes false, so for proxies it creates such writes are ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.answerIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.answerIndex, value);
        }
    }

    @Override
    public String realmGet$topic() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.topicIndex);
    }

    @Override
    public void realmSet$topic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            final Row row = proxyState.getRow();
            // The String columns are declared non-required in the schema, so null is stored with
            // setNull rather than rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.topicIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.topicIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.topicIndex);
            } else {
                proxyState.getRow().setString(columnInfo.topicIndex, value);
            }
        }
    }

    @Override
    public String realmGet$correct_img() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.correct_imgIndex);
    }

    @Override
    public void realmSet$correct_img(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            final Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.correct_imgIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.correct_imgIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.correct_imgIndex);
            } else {
                proxyState.getRow().setString(columnInfo.correct_imgIndex, value);
            }
        }
    }

    @Override
    public RealmList<DifferentOptionsBean> realmGet$options() {
        proxyState.getRealm().checkIfValid();
        // use the cached value if available
        if (optionsRealmList != null) {
            return optionsRealmList;
        } else {
            OsList osList = proxyState.getRow().getLinkList(columnInfo.optionsIndex);
            optionsRealmList = new RealmList<DifferentOptionsBean>(DifferentOptionsBean.class, osList, proxyState.getRealm());
            return optionsRealmList;
        }
    }

    @Override
    public void realmSet$options(RealmList<DifferentOptionsBean> value) {
        // During construction this either returns early or normalises the list, then falls through
        // to the same link-writing code used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, copy them to the Realm.
            if (proxyState.getExcludeFields().contains("options")) {
                return;
            }
            // An unmanaged list is rebuilt: null and already-managed items are kept as they are,
            // and every other item is replaced by the managed copy returned by copyToRealm.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm();
                RealmList<DifferentOptionsBean> original = value;
                value = new RealmList<DifferentOptionsBean>();
                for (DifferentOptionsBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm().checkIfValid();
        OsList osList = proxyState.getRow().getLinkList(columnInfo.optionsIndex);
        // When the sizes match, each slot is overwritten in place with setRow; for example, 3
        // existing links and 3 new items give three setRow calls and no removals.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DifferentOptionsBean linkedObject = value.get(i);
                proxyState.ensureManaged(linkedObject);
                // The link list stores each element's row object key, not the Java object itself.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).getProxyState().getRow().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so setting null leaves the link list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Otherwise clear the list and add one item at a time.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DifferentOptionsBean linkedObject = value.get(i);
                proxyState.ensureManaged(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).getProxyState().getRow().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$spareStr() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.spareStrIndex);
    }

    @Override
    public void realmSet$spareStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            final Row row = proxyState.getRow();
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
        // Stored as a long and narrowed to int, so values outside the int range are truncated.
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
        return proxyState.getRow().getBoolean(columnInfo.spareBoolIndex);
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
        // Read directly as a float column, with no narrowing involved.
        return proxyState.getRow().getFloat(columnInfo.spareFloatIndex);
    }

    @Override
    public void realmSet$spareFloat(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }

            final Row row = proxyState.getRow();
            row.getTable().setFloat(columnInfo.spareFloatIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setFloat(columnInfo.spareFloatIndex, value);
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 matches the eight properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DifferentDataBean", 8, 0);
        // The last flag is true only for the int, boolean and float properties and false for the
        // three Strings, which matches the setters: only the String setters write null.
        builder.addPersistedProperty("answer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("topic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("correct_img", RealmFieldType.STRING, false, false, false);
        // options is a list of links to DifferentOptionsBean rows, not a scalar column, which is
        // why it has no index or required flag.
        builder.addPersistedLinkProperty("options", RealmFieldType.LIST, "DifferentOptionsBean");
        builder.addPersistedProperty("spareStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("spareInt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("spareBool", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("spareFloat", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Unlike expectedObjectSchemaInfo, this resolves column indices against the schema passed in.
     */
    public static DifferentDataBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DifferentDataBeanColumnInfo(schemaInfo);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DifferentDataBean createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final DifferentDataBean obj = new DifferentDataBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("answer")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'answer' to null.");
                } else {
                    obj.realmSet$answer((int) reader.nextInt());
                }
            } else if (name.equals("topic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$topic(null);
                } else {
                    obj.realmSet$topic((String) reader.nextString());
                }
            } else if (name.equals("correct_img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$correct_img(null);
                } else {
                    obj.realmSet$correct_img((String) reader.nextString());
                }
            } else if (name.equals("options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$options(null);
                } else {
                    // A fresh empty list is set before the array is read, so each parsed item is
                    // appended to it.
                    obj.realmSet$options(new RealmList<DifferentOptionsBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the DifferentOptionsBean proxy's own
                        // JSON reader.
                        DifferentOptionsBean item = DifferentOptionsBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$options().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("spareStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$spareStr(null);
                } else {
                    obj.realmSet$spareStr((String) reader.nextString());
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
                    // The JSON number is read as a double and narrowed to float, so 0.1 becomes
                    // the nearest float, 0.1f.
                    obj.realmSet$spareFloat((float) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller receives the managed copy, not obj itself.
        return realm.copyToRealm(obj);
    }

    // Creates a proxy bound to the given row of this realm.
    public static DifferentDataBeanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context is set with acceptDefaultValue false and no excluded fields before the
        // constructor runs, and it is cleared right after, so a later construction on this thread
        // does not pick up this realm and row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DifferentDataBean.class), false, Collections.<String> emptyList());
        DifferentDataBeanRealmProxy obj = new DifferentDataBeanRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A proxy whose realm lives on another thread is rejected; a proxy from a realm with the same
     * path is returned unchanged; anything else goes to the cache and then to copy. update is only
     * passed along, because no existing row is looked up.
     */
    public static DifferentDataBean copyOrUpdate(Realm realm, DifferentDataBeanColumnInfo columnInfo, DifferentDataBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null) {
                final BaseRealm otherRealm = proxy.getProxyState().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DifferentDataBean) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DifferentDataBean copy(Realm realm, DifferentDataBeanColumnInfo columnInfo, DifferentDataBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DifferentDataBean) cachedRealmObject;
        }
        // The scalar fields go into the builder first, and the row is created before any links are
        // handled.
        Table table = realm.getTable(DifferentDataBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.answerIndex, newObject.realmGet$answer());
        builder.addString(columnInfo.topicIndex, newObject.realmGet$topic());
        builder.addString(columnInfo.correct_imgIndex, newObject.realmGet$correct_img());
        builder.addString(columnInfo.spareStrIndex, newObject.realmGet$spareStr());
        builder.addInteger(columnInfo.spareIntIndex, newObject.realmGet$spareInt());
        builder.addBoolean(columnInfo.spareBoolIndex, newObject.realmGet$spareBool());
        builder.addFloat(columnInfo.spareFloatIndex, newObject.realmGet$spareFloat());
        DifferentDataBeanRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before the options are copied, so a recursive copy that meets
        // newObject again gets this copy back instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        RealmList<DifferentOptionsBean> optionsList = newObject.realmGet$options();
        if (optionsList != null) {
            RealmList<DifferentOptionsBean> optionsRealmList = realmObjectCopy.realmGet$options();
            // The new row's list is cleared, then filled in source order, using a cached copy
            // where the cache has one and otherwise copyOrUpdate of the DifferentOptionsBean
            // proxy.
            optionsRealmList.clear();
            for (int i = 0; i < optionsList.size(); i++) {
                DifferentOptionsBean optionsItem = optionsList.get(i);
                DifferentOptionsBean cachedOptions = (DifferentOptionsBean) cache.get(optionsItem);
                if (cachedOptions != null) {
                    optionsRealmList.add(cachedOptions);
                } else {
                    optionsRealmList.add(DifferentOptionsBeanRealmProxy.copyOrUpdate(realm, (DifferentOptionsBeanRealmProxy.DifferentOptionsBeanColumnInfo) realm.getSchema().getColumnInfo(DifferentOptionsBean.class), optionsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, DifferentDataBean =
        // proxy[{answer:3},{topic:null},...,{options:RealmList<DifferentOptionsBean>[2]},...],
        // showing only the size of options.
        StringBuilder stringBuilder = new StringBuilder("DifferentDataBean = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("answer:");
        stringBuilder.append(realmGet$answer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("topic:");
        stringBuilder.append(realmGet$topic() != null ? realmGet$topic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("correct_img:");
        stringBuilder.append(realmGet$correct_img() != null ? realmGet$correct_img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("options:");
        stringBuilder.append("RealmList<DifferentOptionsBean>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("spareStr:");
        stringBuilder.append(realmGet$spareStr() != null ? realmGet$spareStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("spareInt:");
        stringBuilder.append(realmGet$spareInt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("spareBool:");
        stringBuilder.append(realmGet$spareBool());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("spareFloat:");
        stringBuilder.append(realmGet$spareFloat());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row object key, the same three values that
        // equals compares.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for example, key 5 contributes 5 because its upper 32
        // bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain DifferentDataBean is never equal to a proxy.
        if (o == null || DifferentDataBeanRealmProxy.class != o.getClass()) return false;

        DifferentDataBeanRealmProxy aDifferentDataBean = (DifferentDataBeanRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aDifferentDataBean.proxyState.getRealm().getPath();
        // The path and table-name checks treat two nulls as equal and a single null as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aDifferentDataBean.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same realm and table are equal only when they point at the same row
        // object key.
        if (proxyState.getRow().getObjectKey() != aDifferentDataBean.proxyState.getRow().getObjectKey()) return false;

        return true;
    }

}

/*
 * Backs a SudokuResult with a Realm row: getters read from the row and setters write to it through
 * column keys held in a, while the ProxyState b holds the Realm, the row and the construction
 * flags. newProxyInstance fills a thread-local context, the injection step copies it into a_4 and
 * b during construction, and only then may fields be read or written. copy builds a new row from
 * an unmanaged object's scalar fields and then links its two option lists, and copyOrUpdate
 * decides whether a copy is needed at all. createUsingJsonStream parses JSON into an unmanaged
 * object and copies it in, and the schema builder declares which of the ten fields may be null.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevio.qws.bkj.bean.DifferentOptionsBean;
import com.dramevio.qws.bkj.bean.SudokuResult;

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

/**
 * Extends the model class so that code holding a SudokuResult gets row-backed accessors in place
 * of plain fields; every realmGet$/realmSet$ override below goes to the row and never calls the
 * inherited accessor.
 */
public class SudokuResultRealmProxy extends SudokuResult
        implements RealmObjectProxy, SudokuResultRealmProxyInterface {
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so the
     * ten-property description is not rebuilt on each call.
     */
    public static final     OsObjectSchemaInfo                       expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this object's table, taken from the thread-local context in
     * realm$injectObjectContext; every getter and setter indexes the row with its fields.
     */
    public                  a                                        a_4;
    /**
     * Proxy state holding the Realm, the row, the default-value flag and the excluded fields; null
     * until realm$injectObjectContext runs, after which that method returns early.
     */
    public                  ProxyState<SudokuResult>                 b;
    /**
     * Wrapper around the row's data link list, created lazily on the first realmGet$data call and
     * reused afterwards.
     */
    public                  RealmList<DifferentOptionsBean>          c;
    /**
     * Same lazy wrapper for the options link list.
     */
    public                  RealmList<DifferentOptionsBean>          d;

    /**
     * Maps each SudokuResult field name to its column key in the live schema: f isPro, g level, h
     * topic, i data, j options, k hasPass, l spareStr, m spareInt, n spareBool, o spareFloat, and
     * e the largest column index.
     */
    public static final class a extends ColumnInfo {
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long e;

        public a(OsSchemaInfo schemaInfo) {
            // Ten is the number of columns registered below; e is not a column and is read
            // separately.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SudokuResult");
            this.f =                             addColumnDetails("isPro", "isPro", objectSchemaInfo);
            this.g =                             addColumnDetails("level", "level", objectSchemaInfo);
            this.h =                             addColumnDetails("topic", "topic", objectSchemaInfo);
            this.i =                               addColumnDetails("data", "data", objectSchemaInfo);
            this.j =                         addColumnDetails("options", "options", objectSchemaInfo);
            this.k =                         addColumnDetails("hasPass", "hasPass", objectSchemaInfo);
            this.l =                       addColumnDetails("spareStr", "spareStr", objectSchemaInfo);
            this.m =                       addColumnDetails("spareInt", "spareInt", objectSchemaInfo);
            this.n =                   addColumnDetails("spareBool", "spareBool", objectSchemaInfo);
            this.o =                 addColumnDetails("spareFloat", "spareFloat", objectSchemaInfo);
            // Handed to OsObjectBuilder in copy() together with the table.
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo dstCol) {
            a src = (a) columnInfo;
            a dst = (a) dstCol;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.e = src.e;
        }
    }

    /**
     * b is read here, so realm$injectObjectContext must already have run during construction;
     * marking construction finished is what moves the setters from the under-construction path to
     * plain row writes.
     */
    public SudokuResultRealmProxy() {
        b.setConstructionFinished();
    }

    /**
     * Inserts a new row for newObject: the scalars go in through one OsObjectBuilder, then the
     * data and options lists are linked item by item. The cache maps source objects to their
     * copies for one copy operation, and a source that is already in it returns that copy without
     * a second row.
     */
    public static SudokuResult copy(Realm realm, a columnInfo, SudokuResult newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SudokuResult) cachedRealmObject;
        }
        Table table = realm.getTable(SudokuResult.class);
        // Only scalar fields go into the builder; the two link lists are filled after the row
        // exists, through the new proxy's lists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addBoolean(columnInfo.f, newObject.realmGet$isPro());
        builder.addInteger(columnInfo.g, newObject.realmGet$level());
        builder.addInteger(columnInfo.h, newObject.realmGet$topic());
        builder.addBoolean(columnInfo.k, newObject.realmGet$hasPass());
        builder.addString(columnInfo.l, newObject.realmGet$spareStr());
        builder.addInteger(columnInfo.m, newObject.realmGet$spareInt());
        builder.addBoolean(columnInfo.n, newObject.realmGet$spareBool());
        builder.addFloat(columnInfo.o, newObject.realmGet$spareFloat());
        // createNewObject inserts the row, and newProxyInstance wraps it so its lists can be
        // reached through realmGet$data and realmGet$options.
        SudokuResultRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the lists are copied, so any later lookup of newObject in this operation
        // finds this copy rather than creating another row.
        cache.put(newObject, realmObjectCopy);

        RealmList<DifferentOptionsBean> dataList = newObject.realmGet$data();
        // A null data list is skipped, which leaves the new row's list empty as created; otherwise
        // the list is cleared and refilled in source order, so items [x, y] become entries 0 and
        // 1.
        if (dataList != null) {
            RealmList<DifferentOptionsBean> dataRealmList = realmObjectCopy.realmGet$data();
            dataRealmList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                DifferentOptionsBean dataItem = dataList.get(i);
                DifferentOptionsBean cachedDataItem = (DifferentOptionsBean) cache.get(dataItem);
                if (cachedDataItem != null) {
                    dataRealmList.add(cachedDataItem);
                } else {
                    // Items not yet in the cache go through
                    // DifferentOptionsBeanRealmProxy.copyOrUpdate, which returns either a cached
                    // copy or the item itself, and that result is what the list takes.
                    dataRealmList.add(DifferentOptionsBeanRealmProxy.copyOrUpdate(realm, (DifferentOptionsBeanRealmProxy.DifferentOptionsBeanColumnInfo) realm.getSchema().getColumnInfo(DifferentOptionsBean.class), dataItem, update, cache, flags));
                }
            }
        }

        RealmList<DifferentOptionsBean> optionsList = newObject.realmGet$options();
        // Same steps as for data, applied to the options list and its own column.
        if (optionsList != null) {
            RealmList<DifferentOptionsBean> optionsRealmList = realmObjectCopy.realmGet$options();
            optionsRealmList.clear();
            for (int i = 0; i < optionsList.size(); i++) {
                DifferentOptionsBean optionsItem = optionsList.get(i);
                DifferentOptionsBean cachedOptionsItem = (DifferentOptionsBean) cache.get(optionsItem);
                if (cachedOptionsItem != null) {
                    optionsRealmList.add(cachedOptionsItem);
                } else {
                    optionsRealmList.add(DifferentOptionsBeanRealmProxy.copyOrUpdate(realm, (DifferentOptionsBeanRealmProxy.DifferentOptionsBeanColumnInfo) realm.getSchema().getColumnInfo(DifferentOptionsBean.class), optionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns object unchanged when it is already a proxy in a Realm with the same path on the
     * same thread, and throws for a proxy from another thread. Anything else, including an
     * unmanaged SudokuResult or a proxy from a Realm at a different path, is taken from the cache
     * or copied as a new row.
     */
    public static SudokuResult copyOrUpdate(Realm realm, a columnInfo, SudokuResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.getProxyState().getRealm() != null) {
                BaseRealm realm2 = realmObjectProxy.getProxyState().getRealm();
                // Thread ids are compared before paths, so a Realm on the same file opened on
                // another thread still throws.
                if (realm2.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm2.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy2 = cache.get(object);
        return realmObjectProxy2 != null ? (SudokuResult) realmObjectProxy2 : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Called with the live schema to resolve column keys; newProxyInstance later fetches the
     * result through realm.getSchema().getColumnInfo.
     */
    public static a createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Ten persisted properties and no computed ones. In each addPersistedProperty call the
        // three booleans are primary key, indexed and required; spareStr is the only property that
        // is not required, which is why createUsingJsonStream accepts a JSON null for spareStr and
        // for no other scalar field.
        OsObjectSchemaInfo.Builder propertyBuilder = new OsObjectSchemaInfo.Builder("SudokuResult", 10, 0);
        propertyBuilder.addPersistedProperty("isPro", RealmFieldType.BOOLEAN, false, false,true);
        propertyBuilder.addPersistedProperty("level", RealmFieldType.INTEGER, false, false,true);
        propertyBuilder.addPersistedProperty("topic", RealmFieldType.INTEGER, false, false,true);
        // data and options are both lists of links to DifferentOptionsBean rows.
        propertyBuilder.addPersistedLinkProperty("data", RealmFieldType.LIST, "DifferentOptionsBean");
        propertyBuilder.addPersistedLinkProperty("options", RealmFieldType.LIST, "DifferentOptionsBean");
        propertyBuilder.addPersistedProperty("hasPass", RealmFieldType.BOOLEAN, false, false,true);
        propertyBuilder.addPersistedProperty("spareStr", RealmFieldType.STRING, false, false,false);
        propertyBuilder.addPersistedProperty("spareInt", RealmFieldType.INTEGER, false, false,true);
        propertyBuilder.addPersistedProperty("spareBool", RealmFieldType.BOOLEAN, false, false,true);
        propertyBuilder.addPersistedProperty("spareFloat", RealmFieldType.FLOAT, false, false,true);
        return propertyBuilder.build();
    }

    /**
     * Reads one JSON object into an unmanaged SudokuResult and then copies it into realm, so the
     * result is a managed object. Keys may come in any order and unknown keys are skipped, while a
     * missing key leaves whatever new SudokuResult() holds. A JSON null on a required scalar
     * throws IllegalArgumentException after the value is consumed; a null for data, options or
     * spareStr sets that field to null.
     */
    @TargetApi(11)
    public static SudokuResult createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SudokuResult obj = new SudokuResult();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isPro")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPro' to null.");
                }
                obj.realmSet$isPro(reader.nextBoolean());
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
                }
                obj.realmSet$level(reader.nextInt());
            } else if (name.equals("topic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'topic' to null.");
                }
                obj.realmSet$topic(reader.nextInt());
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$data(null);
                } else {
                    // Each array element is parsed as a DifferentOptionsBean and appended in
                    // order, so an array of two objects gives a two-item list.
                    obj.realmSet$data(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DifferentOptionsBean differentOptionsBean = DifferentOptionsBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$data().add(differentOptionsBean);
                    }
                    reader.endArray();
                }
            } else if (name.equals("options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$options(null);
                } else {
                    obj.realmSet$options(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DifferentOptionsBean differentOptionsBean = DifferentOptionsBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$options().add(differentOptionsBean);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasPass")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasPass' to null.");
                }
                obj.realmSet$hasPass(reader.nextBoolean());
            } else if (name.equals("spareStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$spareStr(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$spareStr(null);
                }
            } else if (name.equals("spareInt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spareInt' to null.");
                }
                obj.realmSet$spareInt(reader.nextInt());
            } else if (name.equals("spareBool")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spareBool' to null.");
                }
                obj.realmSet$spareBool(reader.nextBoolean());
            } else if (!name.equals("spareFloat")) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'spareFloat' to null.");
            } else {
                // JSON numbers are read as double and narrowed to float, so 0.1, for example, is
                // stored as the nearest float.
                obj.realmSet$spareFloat((float) reader.nextDouble());
            }
        }
        reader.endObject();
        // copyToRealm needs a write transaction to be open on realm.
        return realm.copyToRealm(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a proxy bound to the given row; the thread-local context carries the row into realm$injectObjectContext()
     * during construction and is cleared right after.
     */
    public static SudokuResultRealmProxy newProxyInstance(BaseRealm realm, Row objectRow) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, objectRow, realm.getSchema().getColumnInfo(SudokuResult.class), false, Collections.emptyList());
        SudokuResultRealmProxy obj = new SudokuResultRealmProxy();
        // Clearing the context right after construction keeps a later proxy built on this thread
        // from picking up this row.
        context.clear();
        return obj;
    }

    /**
     * Runs once per proxy: it takes the row, Realm and column info from the thread-local context
     * filled by newProxyInstance(), and returns early if the state is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds SudokuResult column info, which is how
        // newProxyInstance fills it.
        this.a_4 = (a) context.getColumnInfo();
        this.b = new ProxyState<>(this);
        b.setRealm(context.getRealm());
        b.setRow(context.getRow());
        b.setAcceptDefaultValue(context.getAcceptDefaultValue());
        b.setExcludeFields(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return this.b;
    }

    /**
     * Built from the Realm path, the table name and the object key, the same three values that
     * equals compares, so equal proxies hash alike. Starting at 527 (17 × 31), each part is mixed
     * in with ×31, and the 64-bit key is folded to an int as (key >>> 32) ^ key; for example, key
     * 0x100000003 gives 1 ^ 0x100000003, which truncates to 2.
     */
    public int hashCode() {
        String realmName = this.b.getRealm().getPath();
        String tableName = this.b.getRow().getTable().getName();
        long rowIndex = this.b.getRow().getObjectKey();
        return ((((527 + (realmName != null ? realmName.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only another SudokuResultRealmProxy can be equal; an unmanaged SudokuResult or a
        // subclass never is, even with the same field values.
        Class<?> otherClass = obj.getClass();
        Class<?> thisClass = SudokuResultRealmProxy.class;
        if (thisClass != otherClass) {
            return false;
        }
        SudokuResultRealmProxy otherProxy = (SudokuResultRealmProxy) obj;
        String otherRealmName = otherProxy.b.getRealm().getPath();
        String otherTableName = otherProxy.b.getRow().getTable().getName();
        long otherRowIndex = otherProxy.b.getRow().getObjectKey();
        // Equality: both must belong to the same Realm
        if (!(this.b.getRealm().getPath() != null ? this.b.getRealm().getPath().equals(otherRealmName) : otherRealmName == null)) return false;

        // The Realm path and the table must both match before the object key is compared, because
        // an object key identifies a row only within its own table.
        if (!((this.b.getRow().getTable().getName() != null) ? this.b.getRow().getTable().getName().equals(otherTableName) : otherTableName == null)) return false;

        return this.b.getRow().getObjectKey() == otherRowIndex;
    }

    /**
     * Each getter first calls checkIfValid, which throws if the Realm is closed or used from
     * another thread, and then reads its column through a_4; integer columns come back as long and
     * are narrowed to int.
     */
    @Override
    public boolean realmGet$isPro() {
        this.b.getRealm().checkIfValid();
        return this.b.getRow().getBoolean(this.a_4.f);
    }

    @Override
    public int realmGet$level() {
        this.b.getRealm().checkIfValid();
        return (int) this.b.getRow().getLong(this.a_4.g);
    }

    @Override
    public int realmGet$topic() {
        this.b.getRealm().checkIfValid();
        return (int) this.b.getRow().getLong(this.a_4.h);
    }

    /**
     * Once created, the same RealmList is returned on every call, so changes made through it go to
     * the row's link list at column i.
     */
    @Override
    public RealmList<DifferentOptionsBean> realmGet$data() {
        this.b.getRealm().checkIfValid();
        RealmList<DifferentOptionsBean> dataList = this.c;
        if (dataList == null) {
            Class<DifferentOptionsBean> cls = DifferentOptionsBean.class;
            this.c = new RealmList<>(cls, this.b.getRow().getLinkList(this.a_4.i), this.b.getRealm());
        }
        return this.c;
    }

    /**
     * Same caching as realmGet$data, using d and column j.
     */
    @Override
    public RealmList<DifferentOptionsBean> realmGet$options() {
        this.b.getRealm().checkIfValid();
        RealmList<DifferentOptionsBean> optionsList = this.d;
        if (optionsList == null) {
            Class<DifferentOptionsBean> cls = DifferentOptionsBean.class;
            this.d = new RealmList<>(cls, this.b.getRow().getLinkList(this.a_4.j), this.b.getRealm());
        }
        return this.d;
    }

    @Override
    public boolean realmGet$hasPass() {
        this.b.getRealm().checkIfValid();
        return this.b.getRow().getBoolean(this.a_4.k);
    }

    @Override
    public String realmGet$spareStr() {
        this.b.getRealm().checkIfValid();
        return this.b.getRow().getString(this.a_4.l);
    }

    @Override
    public int realmGet$spareInt() {
        this.b.getRealm().checkIfValid();
        return (int) this.b.getRow().getLong(this.a_4.m);
    }

    @Override
    public boolean realmGet$spareBool() {
        this.b.getRealm().checkIfValid();
        return this.b.getRow().getBoolean(this.a_4.n);
    }

    @Override
    public float realmGet$spareFloat() {
        this.b.getRealm().checkIfValid();
        return this.b.getRow().getFloat(this.a_4.o);
    }

    /**
     * During construction the write is dropped unless acceptDefaultValue is set, and otherwise
     * goes through the table with the row's object key; after construction it checks the Realm and
     * writes to the row directly. The other scalar setters below follow the same two paths.
     */
    @Override
    public void realmSet$isPro(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setBoolean(a_4.f, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setBoolean(a_4.f, value);
        }
    }

    @Override
    public void realmSet$level(int value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setLong(a_4.g, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setLong(a_4.g, value);
        }
    }

    @Override
    public void realmSet$topic(int value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setLong(a_4.h, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setLong(a_4.h, value);
        }
    }

    /**
     * Replaces the row's data links with value. During construction the call is ignored when
     * defaults are not accepted or data is excluded. An unmanaged list is first rebuilt, with each
     * unmanaged item copied into the Realm and nulls and managed items kept as they are.
     */
    @Override
    public void realmSet$data(RealmList<DifferentOptionsBean> value) {
        int i = 0;
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue() || b.getExcludeFields().contains("data")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) b.getRealm();
                RealmList<DifferentOptionsBean> realmList = new RealmList<>();
                for (DifferentOptionsBean builder : value) {
                    if (builder == null || RealmObject.isManaged(builder)) {
                        realmList.add(builder);
                    } else {
                        realmList.add((DifferentOptionsBean) realm.copyToRealm(builder));
                    }
                }
                value = realmList;
            }
        }
        // From here both paths write the link list, and each item goes through ensureManaged
        // before its object key is read.
        b.getRealm().checkIfValid();
        OsList repListSpecProps = b.getRow().getLinkList(a_4.i);
        // If value is null or its size differs from the list's, the list is emptied and rebuilt by
        // appending; for example, 3 links replaced by 2 items gives removeAll and then two addRow
        // calls, and a null value leaves the list empty.
        if (value == null || value.size() != repListSpecProps.size()) {
            repListSpecProps.removeAll();
            if (value != null) {
                int size = value.size();
                while (i < size) {
                    DifferentOptionsBean linkedObject = value.get(i);
                    b.ensureManaged(linkedObject);
                    repListSpecProps.addRow(((RealmObjectProxy) linkedObject).getProxyState().getRow().getObjectKey());
                    i++;
                }
                return;
            }
            return;
        }
        // When the sizes are equal, each position is overwritten in place with setRow; for
        // example, 3 links and 3 items give setRow at 0, 1 and 2 with nothing removed.
        int size = value.size();
        for (int i2 = 0; i2 < size; i2++) {
            DifferentOptionsBean linkedObject2 = value.get(i2);
            b.ensureManaged(linkedObject2);
            repListSpecProps.setRow((long) i2, ((RealmObjectProxy) linkedObject2).getProxyState().getRow().getObjectKey());
        }
    }

    /**
     * Same steps as realmSet$data, applied to the options column j and the excluded-field name
     * options.
     */
    @Override
    public void realmSet$options(RealmList<DifferentOptionsBean> value) {
        int i = 0;
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue() || b.getExcludeFields().contains("options")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) b.getRealm();
                RealmList<DifferentOptionsBean> realmList = new RealmList<>();
                for (DifferentOptionsBean builder : value) {
                    if (builder == null || RealmObject.isManaged(builder)) {
                        realmList.add(builder);
                    } else {
                        realmList.add((DifferentOptionsBean) realm.copyToRealm(builder));
                    }
                }
                value = realmList;
            }
        }
        b.getRealm().checkIfValid();
        OsList repListSpecProps = b.getRow().getLinkList(a_4.j);
        if (value == null || value.size() != repListSpecProps.size()) {
            repListSpecProps.removeAll();
            if (value != null) {
                int size = value.size();
                while (i < size) {
                    DifferentOptionsBean linkedObject = value.get(i);
                    b.ensureManaged(linkedObject);
                    repListSpecProps.addRow(((RealmObjectProxy) linkedObject).getProxyState().getRow().getObjectKey());
                    i++;
                }
                return;
            }
            return;
        }
        int size = value.size();
        for (int i2 = 0; i2 < size; i2++) {
            DifferentOptionsBean linkedObject2 = value.get(i2);
            b.ensureManaged(linkedObject2);
            repListSpecProps.setRow((long) i2, ((RealmObjectProxy) linkedObject2).getProxyState().getRow().getObjectKey());
        }
    }

    @Override
    public void realmSet$hasPass(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setBoolean(a_4.k, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setBoolean(a_4.k, value);
        }
    }

    /**
     * A null is stored with setNull because spareStr is the only scalar column declared nullable;
     * the other scalar setters take primitives and cannot receive null.
     */
    @Override
    public void realmSet$spareStr(String value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            if (value == null) {
                objectRow.getTable().setNull(a_4.l, objectRow.getObjectKey(), true);
            } else {
                objectRow.getTable().setString(a_4.l, objectRow.getObjectKey(), value, true);
            }
        } else {
            b.getRealm().checkIfValid();
            if (value == null) {
                b.getRow().setNull(a_4.l);
            } else {
                b.getRow().setString(a_4.l, value);
            }
        }
    }

    @Override
    public void realmSet$spareInt(int value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setLong(a_4.m, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setLong(a_4.m, value);
        }
    }

    @Override
    public void realmSet$spareBool(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setBoolean(a_4.n, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setBoolean(a_4.n, value);
        }
    }

    @Override
    public void realmSet$spareFloat(float value) {
        if (b.isUnderConstruction()) {
            if (!b.isAcceptDefaultValue()) {
                return;
            }
            Row objectRow = b.getRow();
            objectRow.getTable().setFloat(a_4.o, objectRow.getObjectKey(), value, true);
        } else {
            b.getRealm().checkIfValid();
            b.getRow().setFloat(a_4.o, value);
        }
    }

    /**
     * Returns Invalid object for a proxy whose row was deleted or whose Realm was closed, without
     * reading it. Otherwise each field is printed in braces in schema order, with the two lists
     * shown only by size (for example data:RealmList<DifferentOptionsBean>[3]) and a null spareStr
     * shown as null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder sb = new StringBuilder();
        sb.append("SudokuResult = proxy[");
        sb.append("{");
        sb.append("isPro:");
        sb.append(realmGet$isPro());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("level:");
        sb.append(realmGet$level());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("topic:");
        sb.append(realmGet$topic());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("data:");
        sb.append("RealmList<DifferentOptionsBean>[").append(realmGet$data().size()).append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("options:");
        sb.append("RealmList<DifferentOptionsBean>[").append(realmGet$options().size()).append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("hasPass:");
        sb.append(realmGet$hasPass());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("spareStr:");
        sb.append(realmGet$spareStr() != null ? realmGet$spareStr() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("spareInt:");
        sb.append(realmGet$spareInt());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("spareBool:");
        sb.append(realmGet$spareBool());
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("spareFloat:");
        sb.append(realmGet$spareFloat());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}

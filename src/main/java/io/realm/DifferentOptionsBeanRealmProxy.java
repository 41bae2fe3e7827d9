package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * The DifferentOptionsBean members the other proxies call: its column info, the copy into a realm
 * and the JSON reader. An option is only ever held in its parent's list.
 */
public class DifferentOptionsBeanRealmProxy {

    /**
     * Column keys resolved from the live schema for the six DifferentOptionsBean fields.
     */
    public static final class DifferentOptionsBeanColumnInfo extends ColumnInfo {
        public long imgIndex;
        public long codeIndex;
        public long spareIntIndex;
        public long spareFloatIndex;
        public long spareStrIndex;
        public long spareBoolIndex;
        public long maxColumnIndexValue;

        public DifferentOptionsBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DifferentOptionsBean");
            this.imgIndex = addColumnDetails("img", "img", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.spareIntIndex = addColumnDetails("spareInt", "spareInt", objectSchemaInfo);
            this.spareFloatIndex = addColumnDetails("spareFloat", "spareFloat", objectSchemaInfo);
            this.spareStrIndex = addColumnDetails("spareStr", "spareStr", objectSchemaInfo);
            this.spareBoolIndex = addColumnDetails("spareBool", "spareBool", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DifferentOptionsBeanColumnInfo src = (DifferentOptionsBeanColumnInfo) rawSrc;
            final DifferentOptionsBeanColumnInfo dst = (DifferentOptionsBeanColumnInfo) rawDst;
            dst.imgIndex = src.imgIndex;
            dst.codeIndex = src.codeIndex;
            dst.spareIntIndex = src.spareIntIndex;
            dst.spareFloatIndex = src.spareFloatIndex;
            dst.spareStrIndex = src.spareStrIndex;
            dst.spareBoolIndex = src.spareBoolIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * An option already copied in this call is reused; otherwise the plain object itself is what
     * the parent's list keeps.
     */
    public static DifferentOptionsBean copyOrUpdate(Realm realm, DifferentOptionsBeanColumnInfo columnInfo, DifferentOptionsBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DifferentOptionsBean) cachedRealmObject;
        }
        return object;
    }

    /**
     * Unknown keys are skipped; the parent adds the option to its list and copies it in with
     * itself.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DifferentOptionsBean createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final DifferentOptionsBean obj = new DifferentOptionsBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                // A null leaves the field at its Java default.
                reader.skipValue();
            } else if (name.equals("img")) {
                obj.realmSet$img(reader.nextString());
            } else if (name.equals("code")) {
                obj.realmSet$code(reader.nextInt());
            } else if (name.equals("spareInt")) {
                obj.realmSet$spareInt(reader.nextInt());
            } else if (name.equals("spareFloat")) {
                obj.realmSet$spareFloat((float) reader.nextDouble());
            } else if (name.equals("spareStr")) {
                obj.realmSet$spareStr(reader.nextString());
            } else if (name.equals("spareBool")) {
                obj.realmSet$spareBool(reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }
}

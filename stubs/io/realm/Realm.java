// Stands in for Realm Java (io.realm): the native database cannot load on the JVM.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.internal.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A realm file kept as plain Java objects: one store per file (the app's files folder plus the
 * configuration's name), shared by every Realm opened on it and by every thread. The file holds
 * a JSON object mapping each class's name to the array of its objects; it is read back on the
 * first open and written at each commit.
 */
public class Realm extends BaseRealm {
    private static final Gson GSON = new Gson();
    private static final Map<String, Map<Class<?>, List<RealmModel>>> stores = new HashMap<>();
    private static Context context;

    // Objects of each class in insertion order; every access locks this map.
    private final Map<Class<?>, List<RealmModel>> store;

    public interface Transaction {
        void execute(Realm realm);
    }

    Realm(String path, Map<Class<?>, List<RealmModel>> store) {
        super(path);
        this.store = store;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration config) {
        String path = new File(context.getFilesDir(), config.getRealmFileName()).getAbsolutePath();
        synchronized (stores) {
            Map<Class<?>, List<RealmModel>> store = stores.get(path);
            if (store == null) {
                store = read(new File(path));
                stores.put(path, store);
            }
            return new Realm(path, store);
        }
    }

    private static Map<Class<?>, List<RealmModel>> read(File file) {
        Map<Class<?>, List<RealmModel>> store = new LinkedHashMap<>();
        if (!file.exists()) {
            return store;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<RealmModel> objects = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.add((RealmModel) GSON.fromJson(element, clazz));
                }
                store.put(clazz, objects);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return store;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    // A copy of the class's objects, so a query never sees a half-done write.
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objects(Class<E> clazz) {
        synchronized (store) {
            List<RealmModel> objects = store.get(clazz);
            return objects == null ? new ArrayList<E>() : new ArrayList<>((List<E>) objects);
        }
    }

    // Objects are changed in place; the file is written at commit.
    public void beginTransaction() {
    }

    public void commitTransaction() {
        synchronized (store) {
            JsonObject json = new JsonObject();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : store.entrySet()) {
                json.add(entry.getKey().getName(), GSON.toJsonTree(entry.getValue()));
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(getPath()), StandardCharsets.UTF_8)) {
                GSON.toJson(json, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + getPath(), e);
            }
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, InputStream in) throws IOException {
        List<E> objects = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), TypeToken.getParameterized(List.class, clazz).getType());
        for (E object : objects) {
            copyToRealm(object);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        synchronized (store) {
            List<RealmModel> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.getClass(), objects);
            }
            objects.add(object);
        }
        return object;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("No table store: objects stay plain Java objects");
    }
}

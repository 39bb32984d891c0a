// Stand-in for Realm (io.realm.Realm) whose native core can't load on this JVM: one in-memory store shared by
// every instance, objects kept per model class, writes only inside a transaction, a cancelled transaction
// restores the set of stored objects.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static Context applicationContext;

    private boolean closed;
    private Map<Class<?>, List<RealmObject>> snapshot;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Realm getDefaultInstance() {
        // A new instance comes back on every call, even before init and on the same thread,
        // whereas Realm throws until Realm.init has run and then hands out one cached,
        // reference-counted instance per thread.
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void beginTransaction() {
        synchronized (STORE) {
            // A second begin replaces the snapshot, whereas Realm throws when a write transaction
            // is already open, and no write lock is taken.
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        snapshot = null;
    }

    public void cancelTransaction() {
        synchronized (STORE) {
            if (snapshot != null) {
                STORE.clear();
                STORE.putAll(snapshot);
            }
        }
        snapshot = null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores the object; an object of its class with the same primary key is replaced by it. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (STORE) {
            List<RealmObject> objects = STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            Object id = key == null ? null : RealmQuery.read(object, key.getName());
            for (int i = 0; i < objects.size(); i++) {
                RealmObject stored = objects.get(i);
                if (stored == object || (key != null && Objects.equals(id, RealmQuery.read(stored, key.getName())))) {
                    objects.set(i, object);
                    return object;
                }
            }
            // The object passed in is stored and returned as it is, and one whose class has no
            // @PrimaryKey is appended; Realm returns a managed copy and throws
            // IllegalArgumentException for such a class.
            objects.add(object);
            return object;
        }
    }

    void remove(RealmObject object) {
        checkInTransaction();
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(object.getClass());
            if (objects != null) {
                objects.remove(object);
            }
        }
    }

    List<RealmObject> objectsOf(Class<?> clazz) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            return objects == null ? new ArrayList<>() : new ArrayList<>(objects);
        }
    }

    private void checkInTransaction() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    return f;
                }
            }
        }
        return null;
    }
}

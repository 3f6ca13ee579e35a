// Stand-in for Realm (io.realm.Realm): only Realm 10.x is served, which needs AndroidX, a native
// library and a bytecode transformer, so it cannot run in this build. This keeps the rows of each
// class in memory for the life of the process, with the calls and queries the app makes.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default database. Writes happen inside a transaction; cancelling one restores the rows as
 * they were when it began.
 */
public class Realm {

    private static final Realm defaultInstance = new Realm();

    private Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> beforeTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(new ArrayList<>((List<E>) table(clazz)));
    }

    public synchronized void beginTransaction() {
        beforeTransaction = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            beforeTransaction.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public synchronized void commitTransaction() {
        beforeTransaction = null;
    }

    public synchronized void cancelTransaction() {
        if (beforeTransaction != null) {
            tables = beforeTransaction;
            beforeTransaction = null;
        }
    }

    /**
     * Runs the transaction and commits it; if it throws, the transaction is cancelled and the
     * exception passed on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public synchronized void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    /**
     * Stores the object, replacing the row whose @PrimaryKey field holds the same value, and
     * returns the stored row.
     */
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> rows = table(object.getClass());
        Object key = primaryKey(object);
        for (int i = 0; i < rows.size(); i++) {
            if (key != null && key.equals(primaryKey(rows.get(i)))) {
                rows.set(i, object);
                return object;
            }
        }
        rows.add(object);
        return object;
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return fieldValue(object, field.getName());
            }
        }
        return null;
    }

    static Object fieldValue(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName(), e);
        }
    }

    /** The default database lives for the whole process, so closing it keeps the rows. */
    public void close() {
    }
}

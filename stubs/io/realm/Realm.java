/*
 * Stand-in for Realm Java's Realm. The real one needs Realm's Gradle transformer and Android-only
 * native libraries, which cannot run here. This one keeps the objects in memory, one store per
 * configuration name, for as long as the application that called init lives (a new Application,
 * e.g. the next test, starts with empty stores, as a fresh data directory would). Rows are keyed by
 * the @PrimaryKey field, read by reflection. As in Realm, objects read from a query are the stored
 * ("managed") ones, so setters on them change the stored row, while insertOrUpdate copies an
 * unmanaged object in. Writes must run inside executeTransaction.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * The first call for an application sets the default configuration ("default.realm").
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (applicationContext != appContext) {
            applicationContext = appContext;
            STORES.clear();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String name = defaultConfiguration.getRealmFileName();
        Store store = STORES.get(name);
        if (store == null) {
            store = new Store();
            STORES.put(name, store);
        }
        return new Realm(store);
    }

    /**
     * Runs the transaction inside a write transaction. Changes made before an exception are not
     * rolled back.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            if (store.inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            store.inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                store.inTransaction = false;
            }
        }
    }

    /** The objects are kept in memory for the whole process, so closing an instance frees nothing. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Adds the object, or overwrites the stored one with the same primary key. An unmanaged
     * object is copied in and stays unmanaged; a managed one is already stored.
     */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object.store == store) {
            return;
        }
        Class<?> clazz = object.getClass();
        Field keyField = primaryKeyField(clazz);
        Object key = readField(keyField, object);
        Map<Object, RealmObject> table = table(clazz);
        RealmObject stored = table.get(key);
        if (stored == null) {
            stored = newInstance(clazz);
            stored.store = store;
            table.put(key, stored);
        }
        copyFields(object, stored);
    }

    void checkInTransaction() {
        if (!store.inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The stored objects of a class in insertion order.
     */
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        for (RealmObject object : table(clazz).values()) {
            objects.add(clazz.cast(object));
        }
        return objects;
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        Map<Object, RealmObject> table = store.tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            store.tables.put(clazz, table);
        }
        return table;
    }

    static void delete(RealmObject object) {
        Store store = object.store;
        Map<Object, RealmObject> table = store.tables.get(object.getClass());
        Object key = readField(primaryKeyField(object.getClass()), object);
        if (table != null && table.get(key) == object) {
            table.remove(key);
        }
        object.store = null;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Looks in the superclass next.
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object readField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz, e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Class<?> c = from.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The rows of one configuration: per class, the objects by primary key value.
     */
    static class Store {
        final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();
        boolean inTransaction;
    }
}

/*
 * Stand-in for Realm Java's RealmQuery. The real one runs on Realm's native core, which cannot run
 * here. This one filters the objects the Realm stand-in keeps in memory, comparing field values read
 * by reflection.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /**
     * The first matching object in insertion order, or null.
     */
    public E findFirst() {
        for (E object : realm.objects(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return new RealmResults<>(found);
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.readField(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}

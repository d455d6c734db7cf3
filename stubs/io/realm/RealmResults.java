/*
 * Stand-in for Realm Java's RealmResults. The real one is a live view on Realm's native core, which
 * cannot run here. This one is a read-only list of the managed objects a query of the Realm
 * stand-in found, taken when the query ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}

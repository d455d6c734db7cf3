/*
 * Stand-in for Realm Java's RealmObject, the base class of stored models. The real one is backed
 * by native storage through Realm's Gradle transformer, which cannot run here. An object returned
 * by a query of the Realm stand-in is the stored one ("managed"); one made with new is unmanaged.
 */
package io.realm;

public abstract class RealmObject {

    // The store holding this object, or null while it is unmanaged.
    transient Realm.Store store;

    /**
     * Removes this object from its Realm. Must run inside a transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to "
                    + "instantiate RealmObjects with Realm.createObject()");
        }
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
            Realm.delete(this);
        }
    }
}

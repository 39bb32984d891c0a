// Stand-in for Realm's io.realm.RealmObject (Realm's native core can't load on this JVM): base class of the
// stored models; an object copied into the in-memory store can delete itself from it.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm");
        }
        realm.remove(this);
    }
}

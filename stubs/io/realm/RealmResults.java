// Stand-in for Realm's io.realm.RealmResults (Realm's native core can't load on this JVM): the objects a
// query found, as a list (a snapshot taken when the query ran).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes every object of these results from the store; true when there was any. */
    public boolean deleteAllFromRealm() {
        for (E item : items) {
            realm.remove(item);
        }
        return !items.isEmpty();
    }
}

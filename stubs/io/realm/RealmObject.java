// Stand-in for Realm's io.realm.RealmObject (Realm's native core can't load on this JVM): base class of the
// models kept in the in-memory store.
package io.realm;

public abstract class RealmObject {
}

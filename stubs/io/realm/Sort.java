// Stand-in for Realm's io.realm.Sort (Realm's native core can't load on this JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

/*
 * Lazily caches one default Realm, reopening it whenever the cached instance is null or closed.
 */
package com.pelvilin.module_im.leancloud.help.db

import io.realm.Realm

class RealmHelp {
    companion object {
        /**
         * Public and settable, so code that assigns or closes it affects every caller of
         * realmInstance.
         */
        var realm: Realm? = null
        val realmInstance: Realm
            get() {
                if (realm != null && !realm!!.isClosed) {
                    return realm!!
                }
                realm = Realm.getDefaultInstance()
                // A freshly opened instance must not carry over an open transaction
                if (realm?.isInTransaction == true) {
                    realm?.cancelTransaction()
                }
                return realm!!
            }
    }
}

package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Cached settings of one chat, keyed by the partner's or group's id. The setting codes of
 * LCChatConfigCacheHelp: "0" top, "1" do not disturb, "2" screenshot notice, "3" timed clear (its period in
 * seconds, negative when off), "4" group all banned, "5" member protection, "6" join approval.
 */
open class IMChatConfig : RealmObject() {
    @PrimaryKey
    var receiveId: String? = null
    var topStatus: Int? = null
    var disturbStatus: Int? = null
    var screenshotStatus: Int? = null
    var timerClearStatus: Int? = null
    var forbiddenStatus: Int? = null
    var memberProtectionStatus: Int? = null
    var approveStatus: Int? = null
    var remarkNickName: String? = null
}

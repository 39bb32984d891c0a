package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A group message that mentions the user (or everyone); status 0 until it has been shown, then 1. */
open class IMAtMeModel : RealmObject() {
    @PrimaryKey
    var messageId: String? = null
    var conversationId: String? = null
    var sendId: String? = null
    var sendNickName: String? = null
    var groupNickName: String? = null
    var createTime: Long? = null
    var status: Int = 0
}

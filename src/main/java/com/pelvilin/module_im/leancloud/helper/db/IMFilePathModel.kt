package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** Where an image or video of a chat message lives locally and remotely, with its sender; type "IMG" or "VIDEO". */
open class IMFilePathModel : RealmObject() {
    @PrimaryKey
    var messageId: String? = null
    var conversationId: String? = null
    var type: String? = null
    var localPath: String? = null
    var url: String? = null
    var thumbUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var duration: Long? = null
    var userId: String? = null
    var nickName: String? = null
    var avatar: String? = null
}

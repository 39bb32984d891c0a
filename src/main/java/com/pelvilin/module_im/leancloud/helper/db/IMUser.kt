package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A cached chat partner. Relations: 0 deleted, 1 friend, 2 blocked; selfAndFriendRelation is the user's
 * relation to this person, friendAndSelfRelation this person's relation to the user.
 */
open class IMUser : RealmObject() {
    @PrimaryKey
    var userId: String? = null
    var name: String? = null
    var avatar: String? = null
    var remarkNickName: String? = null
    var conversationId: String? = null
    var chatType: Int = 0
    /** Whether the user follows this person. */
    var friendAndSelfFollow: Boolean = false
    var selfAndFriendRelation: Int = 1
    var friendAndSelfRelation: Int = 1
}

package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A row of the conversation list of the user createId: the chat partner or group, the last message, the
 * unread count and the list settings. id is createId + "_" + conversationId.
 */
open class IMConversationModel : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var createId: String? = null
    var conversationId: String? = null
    /** 0 private, 1 group. */
    var chatType: Int = 0
    /** The chat partner's id (private chat) or the group id. */
    var receiveId: String? = null
    var receiveNickName: String? = null
    var receiveAvatar: String? = null
    var remarkNickName: String? = null
    var groupAvatar: String? = null
    var lastMessageId: String? = null
    var lastMessageUUID: String? = null
    var lastMessageType: Int = 0
    var lastMessageText: String? = null
    var lastMessageTime: Long = 0
    var sendUserId: String? = null
    var sendNickName: String? = null
    var sendReNickName: String? = null
    var draftMessage: String? = null
    var unreadCount: Int = 0
    var topStatus: Int? = null
    var disturbStatus: Int? = null
    var timeClearStatus: Int? = null
    var timeClearType: Int? = null
    /** Whether the user follows this chat partner. */
    var friendAndSelfFollow: Boolean = false
    var selfAndFriendRelation: Int = 1
}

package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One cached chat message. messageUUID (the "UUID" attribute the sender puts on every message, else the
 * LeanCloud message id) keys the row, so a message cached before sending is replaced once it is sent.
 * messageType numbers: 1 text, 2 image, 3 audio, 4 video, 5 red packet, 6 red packet received,
 * 7 location, 8 card, 9 touch, 10 gif, 11 recall, 12 transfer, 13 transfer received, 14 system,
 * 15 screenshot, 16 timed clear, 17 invite to group, 18 removed from group, 19 chat records,
 * 20 apply to group, 21 apply-to-group state, 23 third-party share, 25 apply to add friend, 26 game.
 * The *Json fields hold the message's detail attribute as JSON text.
 */
open class IMMessageModel : RealmObject() {
    @PrimaryKey
    var messageUUID: String? = null
    var messageId: String? = null
    var conversationId: String? = null
    /** Conversation type: 0 private, 1 group. */
    var chatType: Int = 0
    var messageType: Int = 0
    /** Sender id, nickname and avatar. */
    var createId: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var remarkNickName: String? = null
    var groupInNickName: String? = null
    /** The private chat partner or the group the message was sent to. */
    var receiveId: String? = null
    /** Local time the row was written from the message: its server timestamp, else the caching time (ms). */
    var createTime: Long? = null
    var timestamp: Long? = null
    /** AVIMMessageStatus code. */
    var status: Int? = null
    var timeClearStatus: Int? = null
    var timeClearType: Int? = null
    /** Seconds since the epoch when the timed clear started; 0 when not started. */
    var timeClearStart: Long? = null
    var isAtMessageEnable: Int? = null
    var messageText: String? = null
    var imageUrl: String? = null
    var imageThumbnailUrl: String? = null
    var imagePath: String? = null
    var imageThumbPath: String? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var imageRemoteSize: Long? = null
    var useAsOrigin: Int? = null
    var audioUrl: String? = null
    var audioPath: String? = null
    var duration: Double = 0.0
    /** 1 once the voice message was played. */
    var voiceStatus: Int = 0
    var videoUrl: String? = null
    var videoPath: String? = null
    var videoThumableUrl: String? = null
    var videoDuration: Long? = null
    var gifUrl: String? = null
    var pocketJson: String? = null
    var pocketStatus: Int = 0
    var transferJson: String? = null
    var transferStatus: Int = 0
    var addressJson: String? = null
    var cardJson: String? = null
    var gameJson: String? = null
    var groupMemberJson: String? = null
    var chatRecordsJson: String? = null
    var thirdShareJson: String? = null
    var applyAddFriendJson: String? = null
    var applyToGroupState: Int? = null
    var screenShortStatus: Int? = null
}

/*
 * Takes each typed instant-messaging message from the LeanCloud SDK and drops it unless the
 * receiving client is the account currently opened in LCChatKit. It then branches on the message
 * class: most types only hand over their attrs map, some first do their own work (caching
 * @-mentions, recording touch senders, updating clear timers, account status or group nicknames),
 * and a few finish early. For messages that reach the shared path, the attrs map is rewritten so
 * the receive fields name the other party of the chat, the sender's profile is cached, and the
 * conversation is cached with an optional notification. Last, the message is posted on the default
 * EventBus with metadata for the UI. A notification tap opens ChatActivity through an Intent built
 * from the same receive fields.
 */
package com.pelvilin.module_im.leancloud.help.kit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.AVIMTypedMessageHandler
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGameMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMQuitGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUpdateGroupInNicknameMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.orhanobut.logger.Logger

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * 重写AVIMMessageHandler的默认操作
 * 自定义收到消息后的动作
 */
class LCIMMessageHandler(context: Context) : AVIMTypedMessageHandler<AVIMTypedMessage>() {

    /**
     * Shared by every handler instance. It collects the ids of users who sent touch messages,
     * adding each id once, and nothing in this class removes entries.
     */
    companion object {
        var touchMaps = ArrayList<String>()
    }

    /**
     * Keeps the application context rather than the one passed in, so this long-lived handler
     * holds no reference to an Activity.
     */
    private val mContext: Context = context.applicationContext

    /**
     * 接收消息的回调
     */
    @Synchronized
    override fun onMessage(message: AVIMTypedMessage?, conversation: AVIMConversation?, client: AVIMClient?) {
        // The method is synchronized on this handler, so messages delivered to it at the same time
        // are processed one after another.
        Logger.d("on message in typedMessage handler")
        // A message without an id is dropped before anything is cached or posted.
        if (message == null || message.messageId == null) {
            Logger.d("may be SDK Bug, message or message id is null")
            return
        }
        // With no current user opened in LCChatKit, the client is closed and the message is
        // ignored.
        if (LCChatKit.getInstance().currentUserId == null) {
            Logger.d("selfId is null, please call LCChatKit.open!")
            client!!.close(null)
            return
        }
        val selfId = client!!.clientId
        // A client whose id differs from the current user is also closed, so only the active
        // account's messages go further.
        if (selfId != LCChatKit.getInstance().currentUserId) {
            client.close(null)
            return
        }
        //解析一下自定义消息，获取数据
        var map: HashMap<String, Any>? = null

        if (message is AVIMTextMessage) {
            map = message.attrs as HashMap<String, Any>?

            if (LCIMNotificationUtils.isShowNotification(conversation?.conversationId)) {
                // isAtMessageEnable 1 means specific members were mentioned and 2 means everyone.
                // Mentions are cached only when notifications are shown for this conversation.
                if (map?.get("isAtMessageEnable") != null) {
                    val isAtState = map["isAtMessageEnable"] as Int
                    if (isAtState == 1) {
                        //@我的消息
                        if (map["atMemberData"] != null) {
                            // Membership is tested by a substring search for the user id inside
                            // the atMemberData string, not by parsing that string.
                            if ((map["atMemberData"] as String).contains(UserInfoUtils.userId)) {
                                LCChatAtMeCacheHelp.getInstance(mContext).cacheChatAtMe(conversation, message)
                            }
                        }
                    } else if (isAtState == 2) {
                        //@所有人的消息
                        LCChatAtMeCacheHelp.getInstance(mContext).cacheChatAtMe(conversation, message)
                    }
                }
            }
        } else if (message is AVIMImageMessage) {
            // This branch and the other plain branches only take the attrs map for the shared
            // handling below.
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMGifMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMAudioMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMVideoMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMRedPacketMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMReceiveRedPacketMessage) {
            // The redPocketDetail JSON is parsed into RedPocketModel. The method returns before
            // any caching, notification or event unless the current client is either the packet's
            // sender or this message's sender.
            map = message.attrs as HashMap<String, Any>?
            if (message.attrs["redPocketDetail"] != null) {
                val model = Gson().fromJson(message.attrs["redPocketDetail"].toString(), RedPocketModel::class.java)
                if (!model.senderId.equals(client.clientId) && !message.from.equals(client.clientId)) {
                    return
                }
            }
        } else if (message is AVIMLocationMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMCardMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMTouchMessage) {
            map = message.attrs as HashMap<String, Any>?
            if (LCIMNotificationUtils.isShowNotification(conversation?.conversationId)) {
                // Touch senders are recorded only while notifications are shown for the
                // conversation.
                if (!LCIMMessageHandler.touchMaps.contains(message.from)) {
                    LCIMMessageHandler.touchMaps.add(message.from)
                }
            }
        } else if (message is AVIMRecallMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMTransferMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMReceiveTransferMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMScreenShortMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMSystemMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMInviteToGroupMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMRemoveFromGroupMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMChatRecordsMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMApplyToGroupMessage) {
            map = message.attrs as HashMap<String, Any>?
            if (message.attrs["managerList"] != null) {
                val managerList = message.attrs["managerList"]
                val gsonEntity = Gson()
                val managerEntity: List<String>? = gsonEntity.fromJson(managerList.toString(),
                        object : TypeToken<List<String>>() {}.type)
                val list = managerEntity?.filter {
                    it.equals(LCChatKit.getInstance().currentUserId)
                }
                if (list == null || list.isEmpty()) {
                    return
                }
            }
        } else if (message is AVIMTimerClearMessage) {
            map = message.attrs as HashMap<String, Any>?
            if (map != null && map["conversationType"] != null) {
                val conversationType = map["conversationType"]
                when (conversationType) {
                    0 -> {
                        val selfId = message.from
                        if (selfId == LCChatKit.getInstance().currentUserId) {
                            LCChatConfigCacheHelp.getInstance(mContext).updateChatStatus(
                                    "${map["receiveId"]}", "3", (map["messageClearTimePeriod"] ?: -1) as Int)
                        } else {
                            LCChatConfigCacheHelp.getInstance(mContext).updateChatStatus(
                                    "${map["id"]}", "3", (map["messageClearTimePeriod"] ?: -1) as Int)
                        }
                    }
                    else -> LCChatConfigCacheHelp.getInstance(mContext).updateChatStatus(
                            "${map["receiveId"]}", "3", (map["messageClearTimePeriod"] ?: -1) as Int)
                }
            }
        } else if (message is AVIMSyncContactsMessage) {
            // A contact-sync message only triggers a friend-apply refresh. It is not cached and no
            // message event is posted.
            EventUtils.postMessage(R.id.notifyFriendApply)
            return
        } else if (message is AVIMApplyToGroupStateMessage) {
            // A group-apply state message is passed to subscribers with null metadata and skips
            // caching and notification.
            sendEvent(message, conversation, null)
            return
        } else if (message is AVIMQuitGroupMessage) {
            // Quitting a group only broadcasts the conversation id.
            EventUtils.postMessage(R.id.notifyMemberQuitGroup, conversation?.conversationId)
            return
        } else if (message is AVIMUserBannedStateMessage) {
            map = message.attrs as HashMap<String, Any>?
            if (map != null && map["accountStatus"] != null) {
                 // The banned state's accountStatus is written straight into preferences. The
                 // message then continues through the shared path.
                 SharedpreferenceManager.getInstance().accountStatus = map["accountStatus"] as Int
            }
        } else if (message is AVIMThirdShareMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMGroupBannedStateMessage) {
            // Listeners are told about the group state change before the shared handling runs.
            map = message.attrs as HashMap<String, Any>?
            EventUtils.postMessage(R.id.notifyGroupState, conversation?.conversationId)
        } else if (message is AVIMUpdateGroupInNicknameMessage) {
            //  群-- 消息修改群内昵称通知
            val attrs = message.attrs as HashMap<String, Any>?
            if (attrs != null) {
                // String templates turn a missing id or receiveId into the text "null", while
                // groupNickName stays a real null when it is absent. The same values go into the
                // event bundle and into the nickname update in the conversation store.
                val sendId = "${attrs["id"]}"
                val groupId = "${attrs["receiveId"]}"
                val nickName = if (attrs["groupNickName"] != null) attrs["groupNickName"].toString() else null
                val b = Bundle()
                b.putString("id", sendId)
                b.putString("receiveId", groupId)
                b.putString("groupNickName", nickName)
                EventUtils.postMessage(R.id.notifyGroupInNameModify, b)
                LCChatConversationHelp.getInstance(mContext)
                        .updateGroupInNickName(groupId, sendId, nickName)
            }
            // Nickname updates never reach conversation caching, notification or the message
            // event.
            return
        } else if (message is AVIMApplyAddFriendMessage) {
            map = message.attrs as HashMap<String, Any>?
        } else if (message is AVIMGameMessage) {
            map = message.attrs as HashMap<String, Any>?
        }

        //发布事件 更新聊天列表的未读消息
        var notificationMap = HashMap<String, Any>()
        // Messages whose attrs are null or empty skip the normalisation below, and notificationMap
        // stays empty.
        if (map != null && map.isNotEmpty()) {
            // These templates render missing keys as the text "null". For example, attrs without
            // receiveAvatar give reAvatar = "null".
            val id = "${map["id"]}"
            val nickName = "${map["nickname"]}"
            val avatar = "${map["avatar"]}"//发送人的头像
            val reId = "${map["receiveId"]}"
            val reName = "${map["receiveNickName"]}"
            val reAvatar = "${map["receiveAvatar"]}"
            val conversationType: Int? = map["conversationType"] as Int?

            if (conversationType == 0 || conversationType == 2) {
                //单聊：对方发来的消息以发送人作为会话对象
                if (message.from == LCChatKit.getInstance().currentUserId) {
                    map["receiveId"] = reId
                    map["receiveNickName"] = reName
                    map["receiveAvatar"] = reAvatar
                } else {
                    map["receiveId"] = message.from
                    map["receiveNickName"] = nickName
                    map["receiveAvatar"] = avatar
                }
            } else {
                // Other types keep the receive values as sent. Like the branches above, this
                // writes the stringified forms back, so these three keys are never null
                // afterwards.
                map["receiveId"] = reId
                map["receiveNickName"] = reName
                map["receiveAvatar"] = reAvatar
            }

            // Only messages from other users refresh the profile cache and trigger the
            // first-message check.
            if (message.from != LCChatKit.getInstance().currentUserId) {
                //缓存用户信息 将id 映射 昵称 头像
                LCChatProfileCacheHelp.getInstance().cacheUser(id, nickName, avatar, conversation?.conversationId,
                        conversationType ?: 0, false)

                //查询聊天表，这个人发了第一条消息的情况下，刷新用户关注状态
                LCChatConversationHelp.getInstance(mContext).queryLastMessage(conversation?.conversationId) { imMessageModel ->
                    if (imMessageModel == null) {
                        //本地没有消息，说明这是第一条消息，如果是聊天页面，需要刷新，用户关注状态
                        Log.e("===", "用户--" + id + "第一次发消息过来")
                        EventUtils.postMessage(R.id.refresh_follow_status, id)
                    }
                }
            }

            // The cached row with the messageId from attrs is deleted. When the key is missing,
            // the text "null" is not empty, so the delete still runs with that value.
            val messageId = "${map["messageId"]}"

            if (messageId.isNotEmpty()) {
                LCChatConversationHelp.getInstance(mContext).deleteByMessageId(messageId)
            }

            // this map is used for transfer ids
            if (map["receiveId"] != null) notificationMap["receiveId"] = map["receiveId"]!!
            if (map["receiveNickName"] != null) notificationMap["receiveNickName"] = map["receiveNickName"]!!
            if (map["receiveAvatar"] != null) notificationMap["receiveAvatar"] = map["receiveAvatar"]!!
            if (map["conversationType"] != null) notificationMap["conversationType"] = map["conversationType"]!!
        }

        // Types below 3 are cached in the conversation list. Higher types skip caching and
        // notification but still reach the event below.
        val conversationType = map?.get("conversationType") as Int
        if (conversationType < 3) {
            // The same notification check decides both whether a notification is shown and the
            // boolean passed to cacheConversation.
            if (LCIMNotificationUtils.isShowNotification(conversation?.conversationId)) {
                sendNotification(message, conversation, notificationMap)
                LCChatConversationHelp.getInstance(mContext).cacheConversation(conversation, message, true)
            } else {
                LCChatConversationHelp.getInstance(mContext).cacheConversation(conversation, message, false)
            }
        }

        // metaData gets reNickName from the sender's remark name, or "" when the name is null.
        // sendEvent receives this same map instance, so whatever the callback writes lands in the
        // map handed to subscribers.
        val metaData: HashMap<String, Any> = HashMap()
        if (message.from != client.clientId) {
            // 不是自己发的消息 获取发送者 用户信息
            LCChatProfileCacheHelp.getInstance().queryUser(message.from, object : LCChatProfilesCallBack {
                override fun done(user: IMUser?, e: Exception?) {
                    if (user != null) {
                        metaData["reNickName"] = user.remarkNickName ?: ""
                    }
                }
            })
        }
        sendEvent(message, conversation, metaData)
    }

    /**
     * Returns true for the current user's own messages and for any message whose
     * filterMessageStatus is not 0. Otherwise, in a single chat, it asks the profile cache for the
     * sender, and only that callback can set the result to false, when it reports no user.
     */
    private fun filterReceiveMessage(message: AVIMTypedMessage, attrs: Map<String, Any?>?): Boolean {
        var ret = true
        if (LCChatKit.getInstance().currentUserId != message.from) {
            // 接收方：按消息过滤模式处理
            val filterMessageType = getFilterMessage(attrs)

            if (filterMessageType != null && filterMessageType == 0) {
                val chatType = getChatType(attrs)
                when (chatType) {
                    0 -> {
                        //单聊
                        LCChatProfileCacheHelp.getInstance().queryUser(message.from, object : LCChatProfilesCallBack {
                            override fun done(user: IMUser?, e: Exception?) {
                                if (user == null) {
                                    ret = false
                                }
                            }
                        })
                    }
                }
            }
        }
        return ret
    }

    // 会话类型
    private fun getChatType(attrs: Map<String, Any?>?): Int? {
        // Null attrs and a missing conversationType both count as single chat (0).
        if (attrs == null) {
            return 0
        }
        return if (attrs["conversationType"] != null) attrs["conversationType"] as Int? else 0
    }

    // 消息过滤处理
    private fun getFilterMessage(attrs: Map<String, Any?>?): Int? {
        // Null attrs and a missing filterMessageStatus both give 0, which is the mode
        // filterReceiveMessage acts on.
        if (attrs == null) {
            return 0
        }
        return if (attrs["filterMessageStatus"] != null) attrs["filterMessageStatus"] as Int? else 0
    }

    /**
     * 消息已读回执
     */
    override fun onMessageReceipt(message: AVIMTypedMessage?, conversation: AVIMConversation?, client: AVIMClient?) {
        // Read receipts keep the SDK's default handling.
        super.onMessageReceipt(message, conversation, client)
    }

    /**
     * Wraps the message, its conversation and the metadata (which may be null) in one
     * LCIMIMTypeMessageEvent and posts it on the default EventBus for subscribers.
     */
    private fun sendEvent(message: AVIMTypedMessage?, conversation: AVIMConversation?, metaData: Map<String, Any>?) {
        val messageEvent = LCIMIMTypeMessageEvent()
        messageEvent.message = message
        messageEvent.conversation = conversation
        messageEvent.metaData = metaData
        EventBus.getDefault().post(messageEvent)
    }

    /**
     * 收到消息后发送 Notification
     *
     * @param message
     * @param conversation
     */
    private fun sendNotification(message: AVIMTypedMessage?, conversation: AVIMConversation?, metaData: Map<String, Any?>?) {
        // Nothing is shown when either the conversation or the message is missing.
        if (conversation == null || message == null) {
            return
        }
        val conversationId = conversation.conversationId
        val userId = message.from
        val intent = getIMNotificationIntent(conversationId, userId, metaData)
        // The title is the app name and the text is fixed, so the notification shows no message
        // content.
        LCIMNotificationUtils.showNotification(mContext,
                mContext.getString(R.string.app_name), "您有一条新消息", null, intent)
    }

    private fun getIMNotificationIntent(conversationId: String, peerId: String, metaData: Map<String, Any?>?): Intent {
        // FLAG_ACTIVITY_SINGLE_TOP makes an existing ChatActivity at the top of the task receive
        // the intent instead of a new instance being created.
        val intent = Intent(mContext, ChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = LCIMConstants.CHAT_NOTIFICATION_ACTION
        intent.putExtra("conversation_id", conversationId)
        intent.putExtra("conversation_publish_id", peerId)

        // The receive extras come from notificationMap. Each is null when its key is missing, and
        // it may hold the text "null" written during normalisation.
        val receiveId = metaData?.get("receiveId")?.toString()
        intent.putExtra("conversation_receive_id", receiveId)

        val receiveNickName = metaData?.get("receiveNickName")?.toString()
        intent.putExtra("conversation_name", receiveNickName)

        val receiveAvatar = metaData?.get("receiveAvatar")?.toString()
        intent.putExtra("conversation_icon", receiveAvatar)

        // The conversation type is stored as a Serializable extra and is null when metaData lacks
        // it.
        intent.putExtra("conversation_type", (metaData?.get("conversationType") as Int?) as Serializable?)
        // Setting the package limits delivery of the intent to this app.
        intent.setPackage(mContext.packageName)
        intent.addCategory("android.intent.category.DEFAULT")
        return intent
    }
}

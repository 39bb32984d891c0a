/*
 * Starts the LeanCloud IM layer once per process and opens the client for a user. The private
 * constructor is reached only through the synchronized getInstance. It registers the custom
 * message classes, the typed-message and conversation handlers, and a client event handler that
 * turns connection changes into LCIMConnectionChangeEvent posts on EventBus. open records
 * currentUserId before the connection finishes, and the client property derives its AVIMClient
 * from that id on every read. Callers therefore see the client while it is still connecting, and
 * lose it if that open fails.
 */
package com.pelvilin.module_im.leancloud.help.kit

import cn.leancloud.im.AVIMOptions
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMClientEventHandler
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessageManager
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMClientCallback
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.module_im.leancloud.help.event.LCIMConnectionChangeEvent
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
import org.greenrobot.eventbus.EventBus

/**
 * IM 入口：注册自定义消息类型和消息处理（LCIMMessageHandler、离线消息 LCIMOfflineMessageHandler），
 * 以当前用户 id 打开 AVIMClient
 */
class LCChatKit private constructor() {

    /** 当前登录 IM 的用户 id，未 open 时为 null */
    var currentUserId: String? = null
        /**
         * Only open changes it, so outside code cannot point client at another user.
         */
        private set

    /** 当前用户的 IM 客户端 */
    val client: AVIMClient?
        get() = currentUserId?.let { AVIMClient.getInstance(it) }

    init {
        // Each custom class is registered so that incoming messages of its type are decoded into
        // it; this runs once, when getInstance first builds the kit, before any open.
        listOf(AVIMRedPacketMessage::class.java, AVIMReceiveRedPacketMessage::class.java, AVIMCardMessage::class.java,
            AVIMTouchMessage::class.java, AVIMGifMessage::class.java, AVIMRecallMessage::class.java,
            AVIMTransferMessage::class.java, AVIMReceiveTransferMessage::class.java, AVIMSystemMessage::class.java,
            AVIMScreenShortMessage::class.java, AVIMTimerClearMessage::class.java, AVIMInviteToGroupMessage::class.java,
            AVIMRemoveFromGroupMessage::class.java, AVIMChatRecordsMessage::class.java, AVIMApplyToGroupMessage::class.java,
            AVIMApplyToGroupStateMessage::class.java, AVIMUserBannedStateMessage::class.java, AVIMThirdShareMessage::class.java,
            AVIMGroupBannedStateMessage::class.java, AVIMApplyAddFriendMessage::class.java, AVIMGameMessage::class.java,
            AVIMSyncContactsMessage::class.java, AVIMQuitGroupMessage::class.java, AVIMUpdateGroupInNicknameMessage::class.java
        ).forEach { AVIMMessageManager.registerAVIMMessageType(it) }
        val context = Tools.getContext()
        // Registered against the base AVIMTypedMessage class, not against one custom type.
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage::class.java, LCIMMessageHandler(context))
        AVIMMessageManager.setConversationEventHandler(LCIMOfflineMessageHandler.getInstance(context))
        AVIMClient.setClientEventHandler(object : AVIMClientEventHandler() {
            override fun onConnectionPaused(client: AVIMClient?) {
                EventBus.getDefault().post(LCIMConnectionChangeEvent(false))
            }

            override fun onConnectionResume(client: AVIMClient?) {
                EventBus.getDefault().post(LCIMConnectionChangeEvent(true))
            }

            // Going offline posts the same false event as a paused connection, so subscribers
            // cannot tell the two apart from the event alone.
            override fun onClientOffline(client: AVIMClient?, code: Int) {
                EventBus.getDefault().post(LCIMConnectionChangeEvent(false))
            }
        })
        // 离线消息只推送未读数，由 LCIMOfflineMessageHandler 拉取
        AVIMOptions.getGlobalOptions().setUnreadNotificationEnabled(true)
    }

    /**
     * 以 userId 打开 IM 客户端；失败时清空 currentUserId
     */
    fun open(userId: String?, callback: AVIMClientCallback?) {
        // A null or empty id fails at once through the callback with no client, and currentUserId
        // keeps its old value.
        if (userId.isNullOrEmpty()) {
            callback?.done(null, AVIMException("userId can not be empty!", null))
            return
        }
        // Set before the connection completes, so client already returns this user's AVIMClient
        // while the open is still in progress.
        currentUserId = userId
        AVIMClient.getInstance(userId).open(object : AVIMClientCallback() {
            override fun done(client: AVIMClient?, e: AVIMException?) {
                // Clears the id only if no later open has replaced it: after open("a") then
                // open("b"), a failure of "a" leaves "b" in place.
                if (e != null && currentUserId == userId) currentUserId = null
                // The callback gets the outcome whether or not the id was cleared, and it may be
                // null.
                callback?.done(client, e)
            }
        })
    }

    companion object {
        private var instance: LCChatKit? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LCChatKit {
            // Runs under the lock, so two first callers cannot build two kits and register every
            // handler twice.
            if (instance == null) instance = LCChatKit()
            return instance!!
        }
    }
}

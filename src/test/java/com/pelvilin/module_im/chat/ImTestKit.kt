package com.pelvilin.module_im.chat

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback
import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.scriptkilluser.app.awaitIdling
import com.pelvilin.scriptkilluser.app.closeIm
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.app.openIm
import com.torvavex.stub.backend.StubBackend
import org.junit.Assert.assertTrue
import java.util.concurrent.CountDownLatch

/** [from] sends [text] to me (or to the group [groupId] with [avatars]), [count] times, then goes offline; returns the conversation id. */
internal fun receive(me: String, from: String, text: String, groupId: String? = null, avatars: String = "$from.png", count: Int = 1): String {
    val sender = openIm(from, viaKit = false)
    var conversation: AVIMConversation? = null
    val created = CountDownLatch(1)
    sender.createConversation(listOf(me), "", null, false, true, object : AVIMConversationCreatedCallback() {
        override fun done(c: AVIMConversation?, e: AVIMException?) { conversation = c; created.countDown() }
    })
    assertTrue(created.awaitIdling())
    repeat(count) {
        val message = AVIMTextMessage()
        message.text = text
        message.attrs = hashMapOf<String, Any>("id" to from, "nickname" to "用户$from", "avatar" to "$from.png",
            "receiveId" to (groupId ?: me), "receiveNickName" to (if (groupId != null) "剧本群" else "我"),
            "receiveAvatar" to avatars, "conversationType" to (if (groupId != null) 1 else 0), "UUID" to "u-$from-$text-$it")
        conversation!!.sendMessage(message, object : AVIMConversationCallback() {
            override fun done(e: AVIMException?) {}
        })
    }
    val id = conversation!!.conversationId
    idleUntil { var row: IMConversationModel? = null; LCChatLastConversationHelp.getInstance(null).queryConversation(id) { row = it }; row != null && (count == 1 || row!!.unreadCount >= count) }
    closeIm(from)
    return id
}

/** Signs a new account in as the phone's user with an empty conversation list and opens its IM client. */
internal fun signIn(backend: StubBackend): String {
    val account = backend.store.newAccount("13900000001").apply { nickName = "我" }
    val me = account.id
    SharedpreferenceManager.getInstance().saveToken(backend.store.issueToken(account))
    SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = me, nickName = "我", phone = account.phone))
    // account ids restart with each backend: drop the list an earlier test left for this id
    LCChatLastConversationHelp.getInstance(null).deleteAllConversation()
    openIm(me)
    return me
}

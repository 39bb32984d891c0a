/*
 * Checks that a text sent by a second client reaches the phone's signed-in user through LCChatKit.
 * The message must arrive as an LCIMIMTypeMessageEvent on the default EventBus and must be written
 * to both the message cache and the conversation cache. The test registers itself as a subscriber,
 * so onEvent feeds each event into a queue that the test body polls, and tearDown unregisters it.
 * Order matters: the receiver's user data is saved and the subscriber registered before
 * openIm("kitB"), and the sender's conversation exists before its message goes out.
 */
package com.pelvilin.module_im.leancloud.help.kit

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback
import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.scriptkilluser.app.awaitIdling
import com.pelvilin.scriptkilluser.app.openIm
import com.torvavex.stub.leancloud.LeanCloudStub
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LCChatKitReceiveTest {
    /**
     * Unbounded and thread-safe, so an event posted on another thread can be added while the test
     * blocks in poll with a timeout.
     */
    private val events = LinkedBlockingQueue<LCIMIMTypeMessageEvent>()

    /**
     * EventBus calls this for each LCIMIMTypeMessageEvent once this instance is registered; it
     * only queues the event for the assertions.
     */
    @Subscribe
    fun onEvent(event: LCIMIMTypeMessageEvent) {
        events.add(event)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun secondUserReceivesTextAsEventAndCachesIt() {
        LeanCloudStub.shared()
        // the phone's signed-in user is the receiver
        SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = "kitB", nickName = "乙"))
        EventBus.getDefault().register(this)

        // The receiver is opened through openIm's default path, and the next line checks that
        // LCChatKit now reports kitB as its current user.
        openIm("kitB")
        assertEquals("kitB", LCChatKit.getInstance().currentUserId)

        // The sender is opened with viaKit = false, and its conversation and message are then made
        // through the returned client's own API.
        val sender = openIm("kitA", viaKit = false)
        var conversation: AVIMConversation? = null
        val created = CountDownLatch(1)
        // The only listed member is kitB. The callback stores the conversation and releases the
        // latch whether or not creation failed, so a failure surfaces as the exception from
        // conversation!! below.
        sender.createConversation(listOf("kitB"), "", null, false, true, object : AVIMConversationCreatedCallback() {
            override fun done(c: AVIMConversation?, e: AVIMException?) { conversation = c; created.countDown() }
        })
        assertTrue(created.awaitIdling())

        val message = AVIMTextMessage()
        message.text = "你好"
        // The attrs carry both sides' id, nickname and avatar, plus conversationType 0 and a UUID;
        // the cache checks below read the UUID back as uuid-1.
        message.attrs = hashMapOf<String, Any>("id" to "kitA", "nickname" to "甲", "avatar" to "a.png",
            "receiveId" to "kitB", "receiveNickName" to "乙", "receiveAvatar" to "b.png", "conversationType" to 0, "UUID" to "uuid-1")
        val sent = CountDownLatch(1)
        // The latch is released only when there is no error, so a failed send makes the assertion
        // below fail.
        conversation!!.sendMessage(message, object : AVIMConversationCallback() {
            override fun done(e: AVIMException?) { if (e == null) sent.countDown() }
        })
        assertTrue(sent.awaitIdling())

        // Waits up to 10 seconds; poll returns null on timeout, which assertNotNull then reports.
        val event = events.poll(10, TimeUnit.SECONDS)
        assertNotNull(event)
        assertEquals(conversation!!.conversationId, event!!.conversation.conversationId)
        assertEquals("你好", (event.message as AVIMTextMessage).text)
        assertEquals("kitA", event.message.from)

        var last: IMMessageModel? = null
        // The query hands its result to a callback, and the asserts right after it expect that
        // callback to have run by the time the call returns.
        LCChatConversationHelp.getInstance(null).queryLastMessage(conversation!!.conversationId) { last = it }
        assertEquals("你好", last?.messageText)
        assertEquals("uuid-1", last?.messageUUID)
        var row: IMConversationModel? = null
        // On the receiver's side the conversation row names the sender kitA as receiveId, keeps
        // the last text and counts exactly one unread message.
        LCChatLastConversationHelp.getInstance(null).queryConversation(conversation!!.conversationId) { row = it }
        assertEquals("kitA", row?.receiveId)
        assertEquals("你好", row?.lastMessageText)
        assertEquals(1, row?.unreadCount)
    }
}

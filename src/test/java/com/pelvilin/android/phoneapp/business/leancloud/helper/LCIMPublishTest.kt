/*
 * Checks that typed IM messages travel from one client to another inside one JVM with their
 * attributes intact: first sent directly, then through LCIMPublishHelper and
 * LCIMPublicPublishHelper. setUp signs pubB in locally and registers a handler that pushes every
 * received message, tagged with the receiving client's id, into a blocking queue; tearDown removes
 * that handler. Each test opens the clients, builds a conversation with conversation(), sends, and
 * then pulls the delivery with next(), which blocks and skips deliveries meant for other clients.
 * publish() turns a helper's listener callbacks into a blocking call that returns what pubB
 * received.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.AVFile
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessageManager
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.AVIMTypedMessageHandler
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.kit.LCIMMessageHandler
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.*
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.TransferContentViewModel
import com.pelvilin.scriptkilluser.app.awaitIdling
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.app.openIm
import com.torvavex.stub.leancloud.LeanCloudStub
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LCIMPublishTest {
    /** What each client receives: (receiving client id, message). */
    private val received = LinkedBlockingQueue<Pair<String, AVIMTypedMessage>>()
    /**
     * Registered for the AVIMTypedMessage base class, so it sees every typed message delivered to
     * any client open in this JVM; the !! asserts that each delivery brings both a client and a
     * message.
     */
    private val capture = object : AVIMTypedMessageHandler<AVIMTypedMessage>() {
        override fun onMessage(message: AVIMTypedMessage?, conversation: AVIMConversation?, client: AVIMClient?) {
            received.add(client!!.clientId to message!!)
        }
    }

    @Before
    fun setUp() {
        LeanCloudStub.shared()
        SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = "pubB", nickName = "乙"))
        // Registered per test and removed in tearDown, so a handler from a finished test does not
        // keep filling that test's queue.
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage::class.java, capture)
    }

    @After
    fun tearDown() {
        AVIMMessageManager.unregisterMessageHandler(AVIMTypedMessage::class.java, capture)
    }

    /**
     * Blocks on a one-count latch until createConversation's callback fires, asking for a
     * conversation with the single member to.
     */
    private fun conversation(from: AVIMClient, to: String): AVIMConversation {
        var conversation: AVIMConversation? = null
        val done = CountDownLatch(1)
        from.createConversation(listOf(to), "", null, false, true, object : AVIMConversationCreatedCallback() {
            override fun done(c: AVIMConversation?, e: AVIMException?) { conversation = c; done.countDown() }
        })
        // Fails here if the callback never comes; if it comes with an error, the conversation
        // stays null and the !! below throws instead.
        assertTrue(done.awaitIdling())
        return conversation!!
    }

    /**
     * Waits up to 10 seconds for each delivery; deliveries to any other client are taken off the
     * queue and dropped, so a later next() for that client will not see them.
     */
    private fun next(receiver: String): AVIMTypedMessage {
        while (true) {
            val (client, message) = received.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("nothing received by $receiver")
            if (client == receiver) return message
        }
    }

    /**
     * Attribute map shared by the sends; the UUID carries the type so each delivery can be matched
     * to its send, e.g. attrs("txt") sets UUID to "u-txt".
     */
    private fun attrs(type: String) = hashMapOf<String, Any?>("id" to "pubA", "nickname" to "甲", "avatar" to "a.png",
        "receiveId" to "pubB", "receiveNickName" to "乙", "receiveAvatar" to "b.png", "conversationType" to 0, "UUID" to "u-$type")

    @Test
    fun everyCustomTypeKeepsItsAttributes() {
        // pubB's client is opened first so it exists as the receiver before pubA creates the
        // conversation and sends.
        openIm("pubB")
        val conversation = conversation(openIm("pubA", viaKit = false), "pubB")
        val types = listOf(AVIMApplyAddFriendMessage::class.java, AVIMApplyToGroupMessage::class.java,
            AVIMApplyToGroupStateMessage::class.java, AVIMCardMessage::class.java, AVIMChatRecordsMessage::class.java,
            AVIMGameMessage::class.java, AVIMGifMessage::class.java, AVIMGroupBannedStateMessage::class.java,
            AVIMInviteToGroupMessage::class.java, AVIMQuitGroupMessage::class.java, AVIMRecallMessage::class.java,
            AVIMReceiveRedPacketMessage::class.java, AVIMReceiveTransferMessage::class.java, AVIMRedPacketMessage::class.java,
            AVIMRemoveFromGroupMessage::class.java, AVIMScreenShortMessage::class.java, AVIMSyncContactsMessage::class.java,
            AVIMSystemMessage::class.java, AVIMThirdShareMessage::class.java, AVIMTimerClearMessage::class.java,
            AVIMTouchMessage::class.java, AVIMTransferMessage::class.java, AVIMUpdateGroupInNicknameMessage::class.java,
            AVIMUserBannedStateMessage::class.java)
        // Guards the list: adding or dropping a class without updating this count fails the test.
        assertEquals(24, types.size)
        for (type in types) {
            // The classes are driven by reflection, so each needs a public no-argument constructor
            // and public setAttrs(Map), setText(String), getAttrs() and getText() methods.
            val message = type.newInstance()
            // The detail value embeds the class's index, so mixed-up deliveries are caught; e.g.
            // the third class, AVIMApplyToGroupStateMessage, gets {"n":2}.
            type.getMethod("setAttrs", Map::class.java).invoke(message, attrs(type.simpleName) + ("detail" to "{\"n\":${types.indexOf(type)}}"))
            type.getMethod("setText", String::class.java).invoke(message, "text of ${type.simpleName}")
            val sent = CountDownLatch(1)
            conversation.sendMessage(message, object : AVIMConversationCallback() {
                // Counts down only on success, so a failed send shows up as a timed-out latch
                // reported under the class name.
                override fun done(e: AVIMException?) { if (e == null) sent.countDown() }
            })
            assertTrue(type.simpleName, sent.awaitIdling())
            val got = next("pubB")
            // Exact class equality: a delivery decoded as any other class, a superclass included,
            // fails.
            assertEquals(type, got.javaClass)
            val gotAttrs = type.getMethod("getAttrs").invoke(got) as Map<*, *>
            assertEquals("u-${type.simpleName}", gotAttrs["UUID"])
            assertEquals("{\"n\":${types.indexOf(type)}}", gotAttrs["detail"])
            // Compared with the Int 0, so the value must come back as an Int; a Long or Double
            // after the round trip would fail.
            assertEquals(0, gotAttrs["conversationType"])
            assertEquals("text of ${type.simpleName}", type.getMethod("getText").invoke(got))
        }
    }

    /**
     * Runs a helper's send with a listener that throws on error and records the sent message on
     * completion. It then waits for completion, checks that the sent message got a messageId, and
     * returns the copy pubB received rather than the sent one.
     */
    private fun publish(block: (OnSendMessageListener) -> Unit): AVIMTypedMessage {
        var sent: AVIMTypedMessage? = null
        val done = CountDownLatch(1)
        block(object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) { throw AssertionError(errorMsg) }
            override fun onCompleteListener(imMsg: AVIMTypedMessage) { sent = imMsg; done.countDown() }
        })
        assertTrue(done.awaitIdling())
        assertNotNull(sent!!.messageId)
        return next("pubB")
    }

    @Test
    fun publishHelperSendsEachKindToTheOtherClient() {
        openIm("pubB")
        val conversation = conversation(openIm("pubA", viaKit = false), "pubB")
        // One model serves every send below, so fields set for one kind, such as the text and
        // picture fields, stay set for the later ones.
        val model = ChatMsgItemViewModel()
        model.text.set("第一条")

        val text = publish { LCIMPublishHelper.publishTxtMsg(conversation, model, attrs("txt"), it) }
        assertEquals("第一条", (text as AVIMTextMessage).text)
        assertEquals("u-txt", text.attrs["UUID"])

        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        // Five bytes are saved through AVFile, blocking on the first item of the save, so the file
        // has a url before the image message uses it.
        val file = AVFile("pic.png", bytes)
        file.saveInBackground().blockingFirst()
        model.picUrl.set(file.url)
        model.picWidth = 20
        model.picHeight = 10
        val image = publish { LCIMPublishHelper.publishImgUrlMsg(conversation, model, attrs("img"), it) } as AVIMImageMessage
        assertEquals(file.url, image.fileUrl)
        // Downloads the delivered url and compares bytes, so the message must point at the stored
        // file itself.
        assertArrayEquals(bytes, URL(image.fileUrl).readBytes())

        // Each entry pairs the class pubB should receive with the helper call that sends it; the
        // extra attributes some kinds carry are added to the common map.
        val kinds = listOf<Pair<Class<*>, (OnSendMessageListener) -> Unit>>(
            AVIMCardMessage::class.java to { l -> LCIMPublishHelper.publishCardMsg(conversation, model, attrs("card") + ("userDetailModel" to "{}"), l) },
            AVIMRecallMessage::class.java to { l -> LCIMPublishHelper.publishRecallMsg(conversation, model, attrs("recall") + ("messageId" to "m1"), l) },
            AVIMGifMessage::class.java to { l -> LCIMPublishHelper.publishGifMsg(conversation, model, attrs("gif") + ("stickerUrl" to "http://x/a.gif"), l) },
            AVIMSystemMessage::class.java to { l -> LCIMPublishHelper.publishSystemMsg(conversation, model, attrs("system"), l) },
            AVIMInviteToGroupMessage::class.java to { l -> LCIMPublishHelper.publishInviteToGroupMsg(conversation, model, attrs("invite") + ("editMemberData" to "[]"), l) },
            AVIMRemoveFromGroupMessage::class.java to { l -> LCIMPublishHelper.publishRemoveFromGroupMsg(conversation, model, attrs("remove") + ("editMemberData" to "[]"), l) },
            AVIMTimerClearMessage::class.java to { l -> LCIMPublishHelper.publishTimerClearMsg(conversation, model, attrs("timer") + ("messageClearTimePeriod" to 1), l) },
            AVIMGameMessage::class.java to { l -> LCIMPublishHelper.publishGameMsg(conversation, model, attrs("game") + ("shareGame" to "{\"id\":\"g1\"}"), l) })
        // Sent one at a time, each awaited before the next, so next() returns the delivery of the
        // current send.
        for ((type, send) in kinds) {
            val got = publish(send)
            assertEquals(type, got.javaClass)
            val gotAttrs = type.getMethod("getAttrs").invoke(got) as Map<*, *>
            assertEquals("pubA", gotAttrs["id"])
            // Only the UUID prefix is checked here, not the exact value.
            assertTrue(type.simpleName, (gotAttrs["UUID"] as String).startsWith("u-"))
        }
    }

    /**
     * Both phones share this JVM: the app's handler closes any client but the signed-in one, so it stands
     * aside while the plain client of the receiving phone takes the messages.
     */
    private fun withoutAppHandler(block: () -> Unit) {
        // Reads the private static handler registry by reflection; the cast assumes it maps
        // message classes to mutable sets of handlers.
        val field = AVIMMessageManager::class.java.getDeclaredField("messageHandlerRepository").apply { isAccessible = true }
        // The !! fails the test if no handler set exists under the AVIMTypedMessage key.
        @Suppress("UNCHECKED_CAST")
        val handlers = (field.get(null) as Map<Any, MutableSet<Any>>)[AVIMTypedMessage::class.java]!!
        // Only LCIMMessageHandler instances are taken out, so the capture handler stays; the
        // finally block puts the removed ones back even if block throws.
        val app = handlers.filterIsInstance<LCIMMessageHandler>()
        handlers.removeAll(app.toSet())
        try { block() } finally { handlers.addAll(app) }
    }

    @Test
    fun publicHelperSendsEachKindToTheOtherClient() {
        // here the signed-in user (the kit's client) sends and pubB, a friend, receives
        SharedpreferenceManager.getInstance().saveUserData(UserInfo(id = "pubA", nickName = "甲", avatar = "a.png"))
        // Opened through the kit this time, as pubA, matching the user saved just above.
        val cid = conversation(openIm("pubA"), "pubB").conversationId
        // Caches pubB's profile with the conversation id; queryUser below reads it back to build
        // the chat row for the forwarded message.
        LCChatProfileCacheHelp.getInstance().cacheUser("pubB", "乙", "b.png", cid, 0, true)
        // A real 4 by 3 PNG is written to a temp file so the local-image send has an image to
        // upload.
        val png = File.createTempFile("pub", ".png")
        javax.imageio.ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png)
        val done = LinkedBlockingQueue<AVIMTypedMessage>()
        val l = object : OnPublicSendMessageListener {
            override fun onErrorListener(errorMsg: String?, msgId: String?) { throw AssertionError(errorMsg) }
            override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) { done.add(imMsg) }
        }
        var friend: IMUser? = null
        // Read right after the call, so the callback must run before queryUser returns; otherwise
        // friend stays null and the !! throws.
        LCChatProfileCacheHelp.getInstance().queryUser("pubB") { user, _ -> friend = user }
        val row = ChatItemViewModel.transform(friend!!, "")
        withoutAppHandler {
            // pubB gets a plain client only now, while the app handler is out of the way.
            openIm("pubB", viaKit = false)
            val h = LCIMPublicPublishHelper
            // The local image is sent first; its delivered url is reused below as the source for
            // the file-image and video sends.
            h.publishImgLocalMsg(png.path, cid, "pubB", "乙", "b.png", 0, l)
            val image = next("pubB") as AVIMImageMessage
            assertArrayEquals(png.readBytes(), URL(image.fileUrl).readBytes())
            val forward = TransferContentViewModel().apply { chatMsgType = ChatMsgType.TXT; text = "转发" }
            val group = GroupModel(id = "pubB", groupName = "群", groupAvatar = "g.png", groupChatId = cid)
            // The friend request is the only call here that is given no listener.
            val kinds = listOf<Pair<Class<*>, () -> Unit>>(
                AVIMTextMessage::class.java to { h.publishTxtMsg("你好", cid, "pubB", "乙", "b.png", 0, l) },
                AVIMTextMessage::class.java to { h.publishTransmitMessage(forward, row, l) },
                AVIMTextMessage::class.java to { h.publishApplyFriendMsg("加个好友", cid, "pubB", "乙", "b.png", 0) },
                AVIMImageMessage::class.java to { h.publishImgFileMsg(image.fileUrl, cid, "pubB", "乙", "b.png", 0, l) },
                AVIMVideoMessage::class.java to { h.publishVideoMsg(image.fileUrl, image.fileUrl, 3L, cid, "pubB", "乙", "b.png", 0, l) },
                AVIMLocationMessage::class.java to { h.publishAddressMsg(AddressModel().apply { locationDesc = "某地" }, cid, "pubB", "乙", "b.png", 0, l) },
                AVIMChatRecordsMessage::class.java to { h.publishRecordsMsg(RecordForwardItem("r1", "聊天记录", null), cid, "pubB", "乙", "b.png", 0, l) },
                AVIMThirdShareMessage::class.java to { h.publishThirdShareMsg(ThirdShareForwardItem("标题", "", "http://x/", "", "", "app"), cid, "pubB", "乙", "b.png", 0, l) },
                AVIMInviteToGroupMessage::class.java to { h.publishInviteToGroupMsg(group, GroupMemberModel(mutableListOf("pubC"), mutableListOf("丙")), l) },
                AVIMSyncContactsMessage::class.java to { h.publishSyncContactsMsg(cid, "pubB", l) },
                AVIMRedPacketMessage::class.java to { h.publishRedPocketMsg(RedPocketModel("p1", "pubA", "甲", "红包", 1.0, ""), cid, "pubB", "乙", "b.png", 0, l) },
                AVIMSystemMessage::class.java to { h.publishSystemMsg("系统通知", cid, "pubB", "乙", "b.png", 0, l) })
            // Each send waits for pubB's delivery before the next, and every delivery must name
            // pubA as sender and pubB as receiver.
            for ((type, send) in kinds) {
                send()
                val got = next("pubB")
                assertEquals(type, got.javaClass)
                val gotAttrs = type.getMethod("getAttrs").invoke(got) as Map<*, *>
                assertEquals("pubA", gotAttrs["id"])
                assertEquals("pubB", gotAttrs["receiveId"])
            }
            // the local image and every kind but the friend request report back
            idleUntil { done.size >= kinds.size }
            // Twelve kinds, of which the friend request reports nothing, plus the local image make
            // 11 + 1 = 12 reports, equal to kinds.size; the exact check also fails on extra
            // reports.
            assertEquals(kinds.size, done.size)
        }
    }
}

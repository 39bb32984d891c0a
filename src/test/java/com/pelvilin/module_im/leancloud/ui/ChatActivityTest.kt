/*
 * Drives ChatActivity under Robolectric against a StubBackend and the shared LeanCloudStub. Other
 * users' clients, opened in the same JVM, create a conversation with the signed-in user and send
 * messages to it; the screen is then opened, and its adapter rows, bound views, popup menus and
 * dialogs are checked. Most tests follow the same order: conversationOf, then send so the screen
 * has history, then open. The helpers rows, texts, row and firstOf read ChatMultiMsgAdapter state,
 * and sendText sends through the screen's own input after closing the other clients. start signs
 * in before each test; stop resets the account status, stops the backend and clears the address
 * property.
 */
package com.pelvilin.module_im.leancloud.ui
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.clickItem
import com.pelvilin.module_im.chat.newGroup
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.chat.signIn
import com.pelvilin.module_im.dialog.MessageLongClickWindow
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMAttrsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import cn.leancloud.im.v2.AVIMClient
import com.pelvilin.scriptkilluser.app.awaitIdling
import com.pelvilin.scriptkilluser.app.closeIm
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.app.openIm
import com.pelvilin.scriptkilluser.app.settle
import com.torvavex.stub.backend.ImApi
import com.torvavex.stub.backend.StubBackend
import com.torvavex.stub.leancloud.LeanCloudStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * Started in start with 0 and stopped in stop; its url is set as the torvavex.api.address
     * system property only for the length of a test.
     */
    private lateinit var backend: StubBackend
    private lateinit var me: String

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        // The signed-in user's id as returned by signIn; every conversation and attrs map below
        // addresses this id.
        me = signIn(backend)
    }

    @After
    fun stop() {
        // Puts back 0, because frozenAccountShowsItsDialogAndTitleBarOpensDetails sets this value
        // to 1.
        SharedpreferenceManager.getInstance().accountStatus = 0
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    /**
     * The set lives in the companion object, so ids added by earlier tests stay in it; sendText
     * calls closeIm on each of them before asserting that only one client is open.
     */
    companion object {
        /** The other phones' clients opened in this JVM. */
        private val others = LinkedHashSet<String>()
    }

    /** [from]'s side of the conversation with me (a group conversation when [group]). */
    private fun conversationOf(from: String, group: Boolean = false): AVIMConversation {
        // Opens from's client with viaKit = false and records from in others, so that sendText can
        // close it later.
        val client = openIm(from, viaKit = false)
        others.add(from)
        var conversation: AVIMConversation? = null
        val created = CountDownLatch(1)
        // A group gets a name and false as the fifth argument; a private chat gets an empty name
        // and true. For example, conversationOf("ga", group = true) creates a conversation named
        // 剧本群 that lists only me as a member.
        client.createConversation(listOf(me), if (group) "剧本群" else "", null, false, !group, object : AVIMConversationCreatedCallback() {
            override fun done(c: AVIMConversation?, e: AVIMException?) { conversation = c; created.countDown() }
        })
        assertTrue(created.awaitIdling())
        // Throws if the callback reported an error without a conversation.
        return conversation!!
    }

    private fun send(c: AVIMConversation, from: String, m: AVIMTypedMessage, extra: Map<String, Any> = emptyMap()) {
        // Every message carries the sender's id, a nickname of the form 用户<from>, me as the
        // receiver, conversationType 0 and a UUID built from nanoTime. extra is merged last, so it
        // overrides these values; the group test, for example, replaces conversationType with 1
        // and receiveId with g1.
        val attrs = hashMapOf<String, Any>("id" to from, "nickname" to "用户$from", "avatar" to "", "receiveId" to me,
            "receiveNickName" to "我", "receiveAvatar" to "", "conversationType" to 0, "UUID" to "u" + System.nanoTime())
        attrs.putAll(extra)
        // Only these three types receive attrs, and any other message type goes out without them;
        // an AVIMAttrsMessage also gets an empty text.
        when (m) {
            is AVIMTextMessage -> m.attrs = attrs
            is AVIMImageMessage -> m.attrs = attrs
            is AVIMAttrsMessage -> { m.attrs = attrs; m.text = "" }
        }
        val sent = CountDownLatch(1)
        var error: AVIMException? = null
        // The error is captured and the latch released in both outcomes, so the assertion below
        // names the message class when a send fails.
        c.sendMessage(m, object : AVIMConversationCallback() {
            override fun done(e: AVIMException?) { error = e; sent.countDown() }
        })
        assertTrue(sent.awaitIdling())
        assertEquals("send ${m.javaClass.simpleName}", null, error)
        Thread.sleep(3)
    }

    private fun text(s: String) = AVIMTextMessage().apply { text = s }

    /**
     * Passes the extras the screen is opened with: the other side's id, the conversation id, the
     * name 用户<receiveId>, the type (0 for private and 1 for group in these tests) and an optional
     * draft in content. It then waits until the adapter holds at least one row, so callers send
     * something before opening.
     */
    private fun open(conversationId: String, receiveId: String, type: Int = 0, draft: String? = null): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("conversation_receive_id", receiveId).putExtra("conversation_id", conversationId)
            .putExtra("conversation_name", "用户$receiveId").putExtra("conversation_type", type).putExtra("content", draft)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        idleUntil { rows(activity).isNotEmpty() }
        return activity
    }

    private fun list(a: ChatActivity) = a.findViewById<RecyclerView>(R.id.recycler_chat)
    private fun rows(a: ChatActivity) = (list(a).adapter as ChatMultiMsgAdapter).data
    /**
     * Only rows with a positive messageType and a non-null text count; rows of type 0 or below,
     * and rows without text, are left out.
     */
    private fun texts(a: ChatActivity) = rows(a).filter { it.messageType > 0 && it.text.get() != null }.map { it.text.get() }
    /**
     * Adapter positions include header views, so headerLayoutCount is added to the item's index.
     * The list is scrolled there and the test waits for the holder, because RecyclerView binds
     * only positions that are laid out.
     */
    private fun row(a: ChatActivity, item: ChatMsgItemViewModel): View {
        val adapter = list(a).adapter as ChatMultiMsgAdapter
        val position = adapter.getItemPosition(item) + adapter.headerLayoutCount
        list(a).scrollToPosition(position)
        idleUntil { list(a).findViewHolderForAdapterPosition(position) != null }
        return list(a).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Sends [s] from the chat screen with the phone's client the only one open (the others gone offline). */
    private fun sendText(a: ChatActivity, s: String): ChatMsgItemViewModel {
        others.forEach { closeIm(it) }
        assertEquals(1, AVIMClient.getClientsCount())
        a.findViewById<EditText>(R.id.edit_chat).setText(s)
        a.findViewById<TextView>(R.id.tv_send).performClick()
        idleUntil { rows(a).any { it.text.get() == s && it.chatStatus.get() == ChatState.SUCCESS } }
        assertEquals("sent $s", ChatState.SUCCESS, rows(a).lastOrNull { it.text.get() == s }?.chatStatus?.get())
        return rows(a).last { it.text.get() == s }
    }

    /**
     * When the type is missing, the failure lists every row as a (type, text) pair, so the message
     * shows what the screen held.
     */
    private fun firstOf(a: ChatActivity, type: Int): ChatMsgItemViewModel =
        rows(a).firstOrNull { it.messageType == type } ?: throw AssertionError("no $type in ${rows(a).map { it.messageType to it.text.get() }}")

    /**
     * Takes the children of the latest PopupWindow's LinearLayout in order, as TextViews; the menu
     * entries are then checked by their text.
     */
    private fun menu(): List<TextView> {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        return (0 until (popup.contentView as LinearLayout).childCount).map { (popup.contentView as LinearLayout).getChildAt(it) as TextView }
    }

    /**
     * 25 messages arrive before the screen opens. The first page holds 20, so m6..m25 show;
     * autoRefresh then puts the 5 older ones in front, giving m1..m25. A message sent after that
     * must arrive live as the last row, with TYPE_OTHER_TEXT.
     */
    @Test
    fun privateChatPagesBackThroughHistoryAndReceivesLive() {
        val c = conversationOf("fa")
        (1..25).forEach { send(c, "fa", text("m$it")) }
        // With 25 messages stored, a page query from Long.MAX_VALUE yields 20, so this waits until
        // the cache is filled before the screen opens.
        idleUntil { var n = 0; LCChatConversationHelp.getInstance(null).queryMessagePage(c.conversationId, Long.MAX_VALUE) { n = it.size }; n == 20 }
        val a = open(c.conversationId, "fa")
        idleUntil { texts(a).size == 20 }
        assertEquals((6..25).map { "m$it" }, texts(a))
        a.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_chat).autoRefresh()
        idleUntil { texts(a).size == 25 }
        assertEquals((1..25).map { "m$it" }, texts(a))
        send(c, "fa", text("新消息"))
        idleUntil { texts(a).last() == "新消息" }
        assertEquals(ChatMsgItemViewModel.TYPE_OTHER_TEXT, rows(a).last().messageType)
    }

    /**
     * Gif and card messages from fb must appear live as TYPE_OTHER_GIF and TYPE_OTHER_CARD, with
     * the card's nickName parsed from the userDetailModel JSON. A gif sticker sent from the emoji
     * listener must then show as TYPE_MINE_GIF at SUCCESS, carrying its url.
     */
    @Test
    fun sendsAGifStickerAndReceivesGifAndCardLive() {
        val c = conversationOf("fb")
        send(c, "fb", text("你好"))
        val a = open(c.conversationId, "fb")
        // the other side first: the app closes any client but the signed-in one that gets a message
        send(c, "fb", AVIMGifMessage(), mapOf("stickerUrl" to "http://gif.example/b.gif"))
        send(c, "fb", AVIMCardMessage(), mapOf("userDetailModel" to "{\"id\":\"u9\",\"nickName\":\"阿九\"}"))
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_OTHER_CARD } }
        assertTrue(rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_OTHER_GIF })
        assertEquals("阿九", firstOf(a, ChatMsgItemViewModel.TYPE_OTHER_CARD).cardModel.get()?.nickName)
        // Calls the activity's emoji listener directly; the bean's second argument is the url that
        // gifUrl must end up carrying.
        a.OnEmojiClickListener().onEmojiGifClick(EmotionGifBean("1", "http://gif.example/a.gif", "", 0))
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_MINE_GIF && it.chatStatus.get() == ChatState.SUCCESS } }
        assertEquals("http://gif.example/a.gif", rows(a).last { it.messageType == ChatMsgItemViewModel.TYPE_MINE_GIF }.gifUrl.get())
        assertEquals(ChatState.SUCCESS, rows(a).last { it.messageType == ChatMsgItemViewModel.TYPE_MINE_GIF }.chatStatus.get())
    }

    @Test
    fun aShownTransferReadsClaimedWhenItsReceiptArrives() {
        // A transfer shown as 转账给你 must read 已被领取 once an AVIMReceiveTransferMessage with the same
        // transferDetail arrives. Rows are matched by pocketId, which nanoTime makes unique to
        // this run.
        val c = conversationOf("ft")
        send(c, "ft", text("转你"))
        val a = open(c.conversationId, "ft")
        val pocket = "p${System.nanoTime()}"
        val detail = mapOf("transferDetail" to "{\"pocketId\":\"$pocket\",\"senderId\":\"ft\",\"title\":\"转账\",\"pocketAmount\":5.0}")
        send(c, "ft", AVIMTransferMessage(), detail)
        val transfer = { rows(a).firstOrNull { it.messageType == ChatMsgItemViewModel.TYPE_OTHER_TRANSFER && it.transferModel.get()?.pocketId == pocket } }
        idleUntil { transfer() != null }
        // The same TextView is checked before and after the receipt, so the text must change on
        // the view that is already shown.
        val shown = row(a, transfer()!!).findViewById<TextView>(R.id.tv_content)
        settle { shown.text.toString() == "转账给你" }
        assertEquals("转账给你", shown.text.toString())
        send(c, "ft", AVIMReceiveTransferMessage(), detail)
        // transferStatus 1 is the state the receipt must set; settle then gives the bound view
        // time to follow.
        idleUntil { transfer()!!.transferStatus.get() == 1 }
        settle { shown.text.toString() == "已被领取" }
        assertEquals("已被领取", shown.text.toString())
    }

    /**
     * Creates one friend in the backend and picks it in ChooseFriendsListActivity, which chat key
     * 5 starts for a result. That result is fed back to the chat and the dialog confirmed; the
     * sent card must carry the friend's id, and the relayed data must contain the friend's
     * nickname.
     */
    @Test
    fun sendsAFriendsCardThroughTheCardDialog() {
        val friend = backend.store.newAccount(null).apply { nickName = "阿九" }.id
        // The friendship is stored as an unordered pair of ids, and the picker must then list
        // exactly one entry.
        ImApi.state(backend.store).friends.add(setOf(me, friend))
        val c = conversationOf("fk")
        send(c, "fk", text("你好"))
        val a = open(c.conversationId, "fk")
        a.OnChatKeyClickListener().onClickKey(5) // 名片
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(ChooseUserPageType.PAGE_FRIEND_CHOOSE, pick.intent.getSerializableExtra("type"))
        val picker = Robolectric.buildActivity(ChooseFriendsListActivity::class.java, pick.intent).setup().get()
        val friends = picker.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { friends.adapter?.itemCount == 1 }
        friends.clickItem(0)
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result code and intent are handed back to the chat here.
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Waits until the confirm button has a listener, not merely until the dialog exists, so
        // that the click below takes effect.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm)?.hasOnClickListeners() == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_MINE_CARD && it.chatStatus.get() == ChatState.SUCCESS } }
        assertEquals(friend, rows(a).last { it.messageType == ChatMsgItemViewModel.TYPE_MINE_CARD }.cardModel.get()?.id)
        // Checks the payload kept in LeanCloudStub's relay for this conversation as well as the
        // row on screen.
        assertTrue(LeanCloudStub.shared().relay!!.conversation(c.conversationId)!!.messages.last().data!!.contains("阿九"))
    }

    @Test
    fun sendsAnImageFromThePicker() {
        val c = conversationOf("fh")
        send(c, "fh", text("发张图"))
        val a = open(c.conversationId, "fh")
        // An 8x6 PNG is written to the cache directory and returned from the picker as one
        // LocalMedia. The image row must reach SUCCESS with an http url; the preview's save entry
        // must then write the picture to the disk cache, under the name StringUtil derives from
        // that url, and toast the path.
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "p.png")
        android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png.outputStream())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        a.toPhoto()
        idleUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("com.luck.picture.lib.result",
            arrayListOf(LocalMedia().apply { path = png.absolutePath; filePath = png.absolutePath; mimeType = "image/png" })))
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_MINE_IMG && it.chatStatus.get() == ChatState.SUCCESS } }
        val img = firstOf(a, ChatMsgItemViewModel.TYPE_MINE_IMG)
        assertEquals(ChatState.SUCCESS, img.chatStatus.get())
        assertTrue(img.picUrl.get()!!.startsWith("http"))
        // the preview's 保存图片 downloads the picture into the picture cache and tells where
        row(a, img).findViewById<View>(R.id.img_my_pic).performClick()
        val preview = Robolectric.buildActivity(com.luck.picture.lib.PicturePreviewActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // Reaches the pager as the first child of the first child of the content view, so this
        // depends on the preview's layout.
        val pager = (preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val saved = File(PictureFileUtils.getDiskCacheDir(a), StringUtil.getPictureFileName(img.picUrl.get()))
        saved.delete() // the picker's compressed copy may share the name
        pager.getChildAt(0).performLongClick()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        idleUntil { ShadowToast.getTextOfLatestToast() == saved.absolutePath }
        assertEquals(saved.absolutePath, ShadowToast.getTextOfLatestToast())
        assertTrue(saved.length() > 0)
    }

    @Test
    fun recallsOwnMessageForReEditAndDeletesAnother() {
        val c = conversationOf("fc")
        send(c, "fc", text("删掉我"))
        val a = open(c.conversationId, "fc")
        // From here on only the phone's client is open, since sendText closed the others.
        val mine = sendText(a, "撤回我")
        row(a, mine).findViewById<TextView>(R.id.txt_my_msg).performLongClick()
        menu().first { it.text == "撤回" }.performClick()
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_RECALL && it.chatStatus.get() == ChatState.SUCCESS } }
        assertFalse(texts(a).contains("撤回我"))
        val recall = rows(a).last { it.messageType == ChatMsgItemViewModel.TYPE_RECALL }
        row(a, recall).findViewById<TextView>(R.id.tv_anew_edit).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        idleUntil { a.findViewById<EditText>(R.id.edit_chat).text.isNotEmpty() }
        assertEquals("撤回我", a.findViewById<EditText>(R.id.edit_chat).text.toString())

        val other = rows(a).first { it.text.get() == "删掉我" }
        row(a, other).findViewById<TextView>(R.id.tv_content).performLongClick()
        assertFalse(menu().any { it.text == "撤回" })
        menu().first { it.text == "删除" }.performClick()
        // Checked with no wait, so the row must be gone as soon as 删除 is clicked.
        assertFalse(texts(a).contains("删掉我"))
        var stored = -1
        // A lookup by the deleted message's id must return an empty list.
        LCChatConversationHelp.getInstance(null).queryMessageByMessageId(c.conversationId, other.messageId) { stored = it.size }
        assertEquals(0, stored)
    }

    @Test
    fun recallOnlyWithinTwoMinutesOfSending() {
        val c = conversationOf("fd")
        send(c, "fd", text("hi"))
        val a = open(c.conversationId, "fd")
        val old = ChatMsgItemViewModel().apply { isMineMsg.set(true); releaseTime = System.currentTimeMillis() - 121_000 }
        MessageLongClickWindow(a).show(a.findViewById(R.id.edit_chat), old)
        assertEquals(listOf("复制", "删除"), menu().map { it.text.toString() })
        old.releaseTime = System.currentTimeMillis() - 119_000
        MessageLongClickWindow(a).show(a.findViewById(R.id.edit_chat), old)
        assertEquals(listOf("复制", "删除", "撤回"), menu().map { it.text.toString() })
    }

    @Test
    fun draftIsKeptOnLeavingAndRestored() {
        val c = conversationOf("fe")
        send(c, "fe", text("在吗"))
        val a = open(c.conversationId, "fe")
        a.findViewById<EditText>(R.id.edit_chat).setText("晚点回复")
        a.finish()
        var draft: String? = null
        LCChatLastConversationHelp.getInstance(null).queryConversation(c.conversationId) { draft = it?.draftMessage }
        assertEquals("晚点回复", draft)
        val again = open(c.conversationId, "fe", draft = draft)
        assertEquals("晚点回复", again.findViewById<EditText>(R.id.edit_chat).text.toString())
    }

    @Test
    fun groupMentionsNoticesAndAtMeTipJumpsToTheMessage() {
        val c = conversationOf("ga", group = true)
        // Merged into each send as extra, overriding the private defaults; g1 is also the receive
        // id that open is given for this group.
        val group = mapOf("conversationType" to 1, "receiveId" to "g1")
        // atMemberData is a JSON array string of ids, here holding only me.
        send(c, "ga", text("@我 开局了"), group + mapOf("isAtMessageEnable" to 1, "atMemberData" to "[\"$me\"]"))
        idleUntil { var n = 0; LCChatConversationHelp.getInstance(null).queryMessagePage(c.conversationId, Long.MAX_VALUE) { n = it.size }; n == 1 }
        val a = open(c.conversationId, "g1", type = 1)
        idleUntil { a.findViewById<TextView>(R.id.tv_at_tip).text.isNotEmpty() }
        assertEquals("用户ga提到了你", a.findViewById<TextView>(R.id.tv_at_tip).text.toString())
        a.findViewById<View>(R.id.ll_at_tip).performClick()
        idleUntil { a.findViewById<View>(R.id.ll_at_tip).visibility == View.GONE }
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_at_tip).visibility)
        // notices
        val members = "{\"userIds\":[\"x1\"],\"userNames\":[\"小明\"]}"
        send(c, "ga", AVIMInviteToGroupMessage(), group + mapOf("editMemberData" to members))
        send(c, "ga", AVIMRemoveFromGroupMessage(), group + mapOf("editMemberData" to members))
        send(c, "ga", AVIMApplyToGroupMessage(), group)
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP } }
        // @ by long-pressing a member's avatar, then send
        val theirs = firstOf(a, ChatMsgItemViewModel.TYPE_OTHER_TEXT)
        row(a, theirs).findViewById<View>(R.id.iv_avatar).performLongClick()
        idleUntil { a.findViewById<EditText>(R.id.edit_chat).text.isNotEmpty() }
        assertTrue(a.findViewById<EditText>(R.id.edit_chat).text.toString().startsWith("@用户ga"))
        a.findViewById<TextView>(R.id.tv_send).performClick()
        idleUntil { rows(a).any { it.isMineMsg.get() && it.text.get()?.startsWith("@用户ga") == true && it.chatStatus.get() == ChatState.SUCCESS } }
        assertEquals(ChatState.SUCCESS, rows(a).lastOrNull { it.isMineMsg.get() && it.text.get()?.startsWith("@用户ga") == true }?.chatStatus?.get())
        val invite = firstOf(a, ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP)
        // The notice text quotes both the sender's nickname and the userNames from editMemberData.
        assertEquals("\"用户ga\"邀请\"小明\"加入群聊", row(a, invite).findViewById<TextView>(R.id.tv_content).text.toString())
        val remove = firstOf(a, ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP)
        assertEquals("\"用户ga\"将\"小明\"移除群聊", row(a, remove).findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun pokeAndTimedClearShowTheirNotices() {
        val c = conversationOf("fg")
        send(c, "fg", AVIMTouchMessage())
        // Waits until the single message is cached before opening.
        idleUntil { var n = 0; LCChatConversationHelp.getInstance(null).queryMessagePage(c.conversationId, Long.MAX_VALUE) { n = it.size }; n == 1 }
        val a = open(c.conversationId, "fg")
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_TOUCH } }
        assertTrue(rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_TOUCH && !it.isMineMsg.get() })
        EventUtils.postMessage(R.id.notifyTimerClear, 30)
        idleUntil { rows(a).any { it.messageType == ChatMsgItemViewModel.TYPE_TIMER_CLEAR && it.chatStatus.get() == ChatState.SUCCESS } }
        assertEquals(1, a.viewModel.timeClearStatus.get())
        assertEquals(ChatState.SUCCESS, rows(a).last { it.messageType == ChatMsgItemViewModel.TYPE_TIMER_CLEAR }.chatStatus.get())
    }

    @Test
    fun aReadClearOnReadMessageIsGoneWhenTheChatIsOpenedAgain() {
        val c = conversationOf("fr")
        send(c, "fr", text("阅后即焚"), mapOf("isMessageClearEnable" to 1, "messageClearTimePeriod" to 0))
        send(c, "fr", text("留着"))
        val first = open(c.conversationId, "fr")
        idleUntil { texts(first) == listOf("阅后即焚", "留着") }
        first.finish()
        val again = open(c.conversationId, "fr")
        idleUntil { texts(again).isNotEmpty() }
        assertEquals(listOf("留着"), texts(again))
    }

    @Test
    fun aGroupManagerIsNotToldTheyLeft() {
        val g = newGroup(backend, backend.store.newAccount(null).id, me).apply { members[me]!!.position = "manager" }
        val a = Robolectric.buildActivity(ChatActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("conversation_receive_id", g.id).putExtra("conversation_id", g.chatId).putExtra("conversation_type", 1)).setup().get()
        idleUntil { a.viewModel.memberCount.get() == 2 }
        assertEquals(2, a.viewModel.memberCount.get())
        assertEquals(1, a.viewModel.userInGroupStatus.get())
        // The shown dialogs may include ones that are already closed, so only those still showing
        // count.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    fun frozenAccountShowsItsDialogAndTitleBarOpensDetails() {
        val c = conversationOf("ff")
        send(c, "ff", text("hi"))
        SharedpreferenceManager.getInstance().accountStatus = 1
        val a = open(c.conversationId, "ff")
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        a.findViewById<View>(R.id.img_chat_more).performClick()
        assertEquals("com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity",
            shadowOf(a).nextStartedActivity.component!!.className)
    }
}

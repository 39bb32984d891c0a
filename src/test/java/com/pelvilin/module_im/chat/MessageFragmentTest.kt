/*
 * Drives the conversation list fragment under Robolectric against a stub backend and the LeanCloud
 * stub. Each test starts a fresh backend, points the API address property at it, signs in through
 * signIn and subscribes to the unread-total events; stop undoes these in reverse. Conversations
 * are seeded with receive, which sends from a second IM client and waits until the local store
 * holds the row. The fragment is then hosted by show, and the tests wait with idleUntil for rows
 * to bind before they check names, previews, badges, started intents and the recorded unread
 * totals.
 */
package com.pelvilin.module_im.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity
import com.pelvilin.module_im.chat.adapter.ChatAdapter
import com.pelvilin.module_im.friend.activity.AddFriendsActivity
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.scriptkilluser.app.idleUntil
import com.torvavex.stub.backend.StubBackend
import com.torvavex.stub.leancloud.LeanCloudStub
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import q.rorbin.badgeview.Badge

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    private lateinit var backend: StubBackend
    private lateinit var me: String
    /**
     * Every unread-total event is appended in arrival order, so last() is the newest total; JUnit
     * builds a new instance per test, so the list starts empty each time.
     */
    private val unread = ArrayList<Int>()

    @Subscribe
    fun onEvent(event: RefreshUnreadMsgAllCountEvent) {
        unread.add(event.count)
    }

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        // Points the API address property at this test's backend; stop clears it again so no later
        // test reaches a stopped backend.
        System.setProperty("torvavex.api.address", backend.url)
        me = signIn(backend)
        // Registered only after signIn, so the recorded totals come from the test's own steps; the
        // default bus is process-wide, which is why stop unregisters this instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    /**
     * Hosts the fragment in a bare activity's content view; commitNow attaches it synchronously,
     * and idling the main looper runs the work that attaching posted. The tests pass 0 for the
     * private tab and 1 for the group tab.
     */
    private fun show(chatType: Int): Pair<AppCompatActivity, MessageFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MessageFragment.newInstance(chatType)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun rows(fragment: MessageFragment): RecyclerView = fragment.requireView().findViewById(R.id.recyclerChat)

    /**
     * Throws if the row is not laid out yet, so callers first wait for its view holder with
     * idleUntil.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun privateTabListsFollowedAndOtherChatsWithUnreadOpensAndDeletes() {
        // fa sends twice and nf once, so three unread messages are stored: two in fa's chat and
        // one in nf's.
        val followedId = receive(me, "fa", "今晚组局吗")
        val otherId = receive(me, "nf", "你好")
        receive(me, "fa", "八点开始")
        // Following fa in the local profile cache before the fragment loads puts fa's chat under
        // the followed filter and leaves nf's under the other one.
        LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(null, "fa", true)

        val (activity, fragment) = show(0)
        val list = rows(fragment)
        // Only fa's chat passes the followed filter, so exactly one row is expected, previewing
        // fa's newest text.
        idleUntil { (list.adapter as ChatAdapter).data.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("用户fa", rowText(list, 0, R.id.name))
        assertEquals("八点开始", rowText(list, 0, R.id.tv_content))
        // The row's Badge is kept as a tag on its header container, keyed by that same id; 2 is
        // fa's unread count and 3 the total over both chats.
        val badge = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.headerContainer).getTag(R.id.headerContainer) as Badge
        assertEquals(2, badge.badgeNumber)
        assertEquals(3, unread.last())

        // Tapping the row starts ChatActivity with the conversation and peer ids as extras; the
        // test expects the total to drop from 3 to 1, leaving only nf's message.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_chatItem).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(followedId, chat.getStringExtra("conversation_id"))
        assertEquals("fa", chat.getStringExtra("conversation_receive_id"))
        assertEquals(1, unread.last())
        // opened again: read already, the total stays
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_chatItem).performClick()
        assertEquals(1, unread.last())

        // the other side of the filter: chats with people not followed
        fragment.requireView().findViewById<View>(R.id.rb2).performClick()
        // rb2 switches to chats with people not followed; the wait ends once nf's chat is the
        // first row, and the total is then expected as 3.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null && rowText(list, 0, R.id.name) == "用户nf" }
        assertEquals(1, (list.adapter as ChatAdapter).data.size)
        assertEquals(3, unread.last())

        // Deleting nf's chat must empty the list and remove its stored row; the test expects the
        // total to go from 3 to 2.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { (list.adapter as ChatAdapter).data.isEmpty() }
        // Starts as Unit rather than null, so the null check below only passes if the query
        // callback actually ran and found no row.
        var row: Any? = Unit
        LCChatLastConversationHelp.getInstance(null).queryConversation(otherId) { row = it }
        assertEquals(null, row)
        assertEquals(2, unread.last())
    }

    @Test
    fun rowBadgesShowNinetyNinePlusAndFollowOnlyTheirOwnChat() {
        // 121 messages from b1 give an unread count above 99; receive waits until the stored count
        // reaches 121 before it returns.
        val pinned = receive(me, "b1", "来了", count = 121)
        receive(me, "b2", "在吗")
        // Both senders are followed so both chats appear under the followed filter; b2 wrote last,
        // so b1 is expected in the second row.
        listOf("b2", "b1").forEach { LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(null, it, true) }
        val (_, fragment) = show(0)
        val list = rows(fragment)
        fun badge(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.headerContainer).getTag(R.id.headerContainer) as Badge
        idleUntil { (list.adapter as ChatAdapter).data.size == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("用户b1", rowText(list, 1, R.id.name))
        // A count above 99 is shown as the text 99+.
        assertEquals("99+", badge(1).badgeText)
        // b1 pinned on its details screen moves up; opening b2 then clears b2's badge alone
        Robolectric.buildActivity(ChatP2PDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatP2PDetailsActivity::class.java)
            .putExtra("conversation_id", pinned).putExtra("conversation_receive_id", "b1").putExtra("conversation_name", "用户b1")
            .putExtra("remark_nickname", "")).setup().get().findViewById<View>(R.id.sv_top_chat).performClick()
        // The wait needs both rows bound and b1 on top, so the tap below lands on b2.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null && rowText(list, 0, R.id.name) == "用户b1" }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.linear_chatItem).performClick()
        assertEquals("99+", badge(0).badgeText)
    }

    @Test
    fun messagesTabFillsTheFollowedFilterFromTheFollowList() {
        // The follow is recorded only on the backend's follow list, not in the local cache, so the
        // followed filter has to be filled from the server; this account has no phone.
        val followed = backend.store.newAccount(null).apply { nickName = "关注的人" }.id
        backend.store.follows.add(me to followed)
        receive(me, followed, "在吗")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val im = com.pelvilin.scriptkilluser.im.IMFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, im).commitNow()
        // the private tab's followed filter, on the tab's first start
        fun listed() = im.childFragmentManager.fragments.filterIsInstance<MessageFragment>().flatMap { (it.view?.findViewById<RecyclerView>(R.id.recyclerChat)?.adapter as ChatAdapter?)?.data.orEmpty() }
        // listed gathers rows from every MessageFragment the messages screen has created, so only
        // the followed peer may appear across all of them.
        idleUntil { listed().isNotEmpty() }
        assertEquals(listOf(followed), listed().map { it.receiveId.get() })
    }

    @Test
    fun groupTabListsGroupChatsWithMemberCount() {
        // A group message whose avatar string holds three names separated by full-width commas;
        // the row is expected to show that count, (3), after the group name.
        receive(me, "g1", "开本了", groupId = "grp1", avatars = "a.png，b.png，c.png")
        receive(me, "nf2", "私聊消息")
        val (_, fragment) = show(1)
        val list = rows(fragment)
        // nf2's private chat is left out of the group tab, so one row is expected.
        idleUntil { (list.adapter as ChatAdapter).data.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // The group tab hides the followed/other switch.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.ll_tab).visibility)
        assertEquals("剧本群  (3)", rowText(list, 0, R.id.name))
        assertTrue(rowText(list, 0, R.id.tv_content).endsWith("开本了"))
    }

    @Test
    fun plusMenuOpensAddFriendCreateGroupScanAndMyQrCode() {
        val (activity, fragment) = show(0)
        val screens = listOf(R.id.tv_menu_friend to AddFriendsActivity::class.java.name,
            R.id.tv_menu_group_chat to com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity::class.java.name,
            R.id.tv_menu_scan to com.pelvilin.android.activity.ScannerActivity::class.java.name,
            R.id.tv_menu_gather_code to com.pelvilin.module_im.qrcode.activity.QRCodeActivity::class.java.name)
        // nextStartedActivity takes the intent off Robolectric's queue, so each pass sees only the
        // screen its own menu item started; the menu is reopened from the add button on every
        // pass.
        for ((item, screen) in screens) {
            fragment.requireView().findViewById<View>(R.id.tv_add).performClick()
            // The menu is a PopupWindow, found as the application's latest popup once it is
            // showing.
            idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aScannedCodeOpensTheUserItNamesAndABadCodeTheErrorScreen() {
        val (activity, fragment) = show(0)
        // Hands the fragment a scanner result as if it came back with request code 1000 and the
        // raw code under the result extra, then reports which activity was started.
        fun scanned(result: String): String? {
            fragment.onActivityResult(1000, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("result", result))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        // A code of type 2 names a user and must open that user's profile; a code of type 9 is
        // expected to land on the error screen.
        assertEquals(com.pelvilin.module_im.friend.activity.FriendInfoActivity::class.java.name, scanned("{\"type\":2,\"info\":{\"id\":\"u7\"}}"))
        assertEquals(com.pelvilin.android.activity.ScanErrorActivity::class.java.name, scanned("{\"type\":9,\"info\":{\"id\":\"x\"}}"))
    }

    @Test
    fun listIsSortedPinnedFirstThenWithPreviewThenNewest() {
        fun row(id: String, time: Long, top: Int, preview: String) = ChatItemViewModel().apply {
            receiveId.set(id); lastMsgTime = time; topStatus.set(top); preContent.set(preview)
        }
        val list = arrayListOf(row("old", 1, 0, "a"), row("empty", 5, 0, ""), row("new", 3, 0, "b"), row("pinned", 0, 1, ""))
        // The sorts run weakest key first: sortWith is stable, so each later sort keeps the
        // earlier order among equal rows. By time: empty(5), new(3), old(1), pinned(0); by
        // preview, non-empty first: new, old, empty, pinned; by top status: pinned, new, old,
        // empty.
        list.sortWith(ConversationSortByLastMsgTime())
        list.sortWith(ConversationSortByPreview())
        list.sortWith(ConversationSortByTopStatus())
        assertEquals(listOf("pinned", "new", "old", "empty"), list.map { it.receiveId.get() })
    }
}

/*
 * Drives the chat chooser and the composite search screens under Robolectric, then checks what
 * each action leaves behind: the message payloads in the relay's conversations and the backend's
 * ImApi state. Each test signs in, seeds a chat with receive and opens ChooseChatActivity through
 * chooser. It then taps the chat row and reads the payloads back through texts. The start method
 * must run before any screen is built, because it points the torvavex.api.address system property
 * at this test's backend. The stop method shuts that backend down after each test.
 */
package com.pelvilin.module_im.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.chat.activity.QueryCompositeActivity
import com.pelvilin.module_im.chat.adapter.QueryChatAdapter
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.scriptkilluser.app.settle
import com.torvavex.stub.backend.ImApi
import com.torvavex.stub.backend.StubBackend
import com.torvavex.stub.leancloud.LeanCloudStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForwardAndSearchScreensTest {
    /**
     * A fresh StubBackend for each test. It is started in start with the argument 0 and stopped in
     * stop, and it stays unset until start runs.
     */
    private lateinit var backend: StubBackend
    /**
     * A getter, so each Intent is built against whatever application Robolectric holds for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Called only for its effect; the returned instance is dropped here and fetched again
        // wherever it is needed.
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        // Set before any activity is built, so every screen created later in the test reads this
        // backend's URL.
        System.setProperty("torvavex.api.address", backend.url)
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Both lookups use !!, so a missing relay or conversation fails the test at once. A null
     * message data becomes an empty string, which lets `in` and contains run without null checks.
     * The list keeps the relay's order, and tests read its final element with last().
     */
    private fun texts(conversationId: String) = LeanCloudStub.shared().relay!!.conversation(conversationId)!!.messages.map { it.data ?: "" }

    private fun chooser(intent: Intent): ChooseChatActivity {
        // The setup call takes the activity through create, start and resume before the test
        // touches its views.
        val activity = Robolectric.buildActivity(ChooseChatActivity::class.java, intent).setup().get()
        // Expects exactly two rows. The test taps row 1 for the chat, so a user with more chats
        // would never meet this condition.
        settle { activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 2 } // header + the chat
        return activity
    }

    @Test
    fun sharesAGameCardToAChosenChat() {
        val me = signIn(backend)
        val chat = receive(me, "pd", "在吗")
        // A game-card share carries only card extras and no "type" extra, unlike the forward
        // intents below.
        val activity = chooser(Intent(app, ChooseChatActivity::class.java).putExtra("gameId", "9").putExtra("cover", "c.png")
            .putExtra("title", "雾都疑案").putExtra("startTime", "2026-12-20 14:00").putExtra("roomName", "一号房")
            .putExtra("status", "0").putExtra("currPeopleNum", 3).putExtra("peopleNum", 6))
        // Tapping row 1 sends the card. The activity is already finishing right after the click,
        // but the message arrives later, so the payload is settled on.
        activity.findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        assertTrue(activity.isFinishing)
        settle { texts(chat).any { "雾都疑案" in it } }
        // The test reads the last payload after the settle, so it checks the newest message rather
        // than the seeded 在吗.
        assertTrue(texts(chat).last().contains("shareGame"))
        // the receiver is the chat's partner, by name
        assertTrue(texts(chat).last(), texts(chat).last().contains("\"receiveId\":\"pd\"") && texts(chat).last().contains("\"receiveNickName\":\"用户pd\""))
    }

    @Test
    fun forwardsMessagesAsOneChatRecord() {
        val me = signIn(backend)
        val chat = receive(me, "pr", "在吗")
        // onEach sets the Text type on each item and hands back the same ArrayList, so it can go
        // straight into putExtra.
        val items = arrayListOf<ForwardItem>(TextForwardItem("周六"), TextForwardItem("一起玩")).onEach { it.type = RecordTypeEnum.Text.value }
        // Type 1 with the title 聊天记录 asks for the items to be merged into one chat-record message.
        chooser(Intent(app, ChooseChatActivity::class.java).putExtra("type", 1).putExtra("models", items).putExtra("title", "聊天记录"))
            .findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        settle { texts(chat).any { "chatRecordsData" in it } }
        // Two messages means the seeded 在吗 plus one merged record. Two separate forwards would
        // have made three.
        assertEquals(2, texts(chat).size) // 在吗 and the one record
        assertTrue(texts(chat).last(), texts(chat).last().contains("chatRecordsData"))
        // The backend holds a single forward entry, and its size of 2 matches the two forwarded
        // items.
        assertEquals(2, ImApi.state(backend.store).forwards.values.single().size())
    }

    @Test
    fun forwardsMessagesToAChosenChatOrToANewGroup() {
        val me = signIn(backend)
        val chat = receive(me, "pd", "在吗")
        val items = arrayListOf<ForwardItem>(TextForwardItem("周六一起玩").apply { type = RecordTypeEnum.Text.value })
        // Type 0 with an empty title. This same intent is reused further down for the new-group
        // forward.
        val forward = Intent(app, ChooseChatActivity::class.java).putExtra("type", 0).putExtra("models", items).putExtra("title", "")
        chooser(forward).findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        settle { texts(chat).any { "周六一起玩" in it } }
        // a link shared from another app goes as its link card
        val link = com.pelvilin.android.bean.ThirdIntentBean(linkUrl = "https://x.cn/s/1", title = "剧本推荐", type = 2)
        // The cast to Parcelable picks the Parcelable overload of putExtra.
        chooser(Intent(app, ChooseChatActivity::class.java).putExtra("thirdBean", link as android.os.Parcelable)).findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        settle { texts(chat).any { "https://x.cn/s/1" in it } }
        // Both the link and its title must sit in the same payload, not in two separate messages.
        assertTrue(texts(chat).any { "https://x.cn/s/1" in it && "剧本推荐" in it })

        // a new chat: pick two friends, a group is made and the messages go there
        val friends = listOf("甲", "乙").map { n -> backend.store.newAccount(null).apply { nickName = n }.id }
        // A friendship is stored as an unordered set of the two account ids.
        friends.forEach { ImApi.state(backend.store).friends.add(setOf(me, it)) }
        val activity = chooser(forward)
        activity.findViewById<View>(R.id.tv_create_chat).performClick()
        // Robolectric records the started intent without launching it, so the test builds the
        // friend picker from it by hand.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD, next.getSerializableExtra("type"))
        val picker = Robolectric.buildActivity(ChooseFriendsListActivity::class.java, next).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler)
        // The picker lists exactly the two new friends, and rows 0 and 1 select both of them.
        settle { list.adapter?.itemCount == 2 }
        list.clickItem(0)
        list.clickItem(1)
        picker.findViewById<View>(R.id.toolbar_right_button).performClick()
        // the card dialog names the forward; its send button is wired by its binding's first frame
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm)?.hasOnClickListeners() == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { picker.isFinishing }
        // single() fails if the confirm made no group or made more than one.
        val g = ImApi.state(backend.store).groups.values.single()
        // The new group holds the signed-in user plus both picked friends.
        assertEquals(setOf(me) + friends, g.members.keys)
        settle { texts(g.chatId).any { "周六一起玩" in it } }
    }

    @Test
    fun searchesUsersGroupsAndMessages() {
        val me = signIn(backend)
        val chat = receive(me, "pd", "剧本杀今晚开车")
        // Caching pd under the nickname 剧本达人 lets the contacts section match the search term by
        // name.
        LCChatProfileCacheHelp.getInstance().cacheUser("pd", "剧本达人", "pd.png", chat, 0, false)
        // A second conversation under groupId g1 gives the group section something to list.
        receive(me, "pe", "hi", groupId = "g1")
        val activity = Robolectric.buildActivity(QueryCompositeActivity::class.java).setup().get()
        // Only the text is set here, with no IME action; the search runs on the typed text alone.
        activity.getCustomToolbar().contentView.findViewById<EditText>(R.id.et_search).setText("剧本")
        val vm = activity.viewModel
        // All three sections have to turn visible before the results are read.
        settle { vm.isShowContacts.get() && vm.isShowGroup.get() && vm.isShowChatTitle.get() }
        val results = activity.findViewById<RecyclerView>(R.id.recycler).adapter as QueryChatAdapter
        // The header holds the contacts and group lists; each counts a title row ahead of its
        // matches.
        val header = results.headerLayout!!
        assertEquals(2, header.findViewById<RecyclerView>(R.id.recycler_contacts).adapter!!.itemCount) // title + 剧本达人
        assertEquals(2, header.findViewById<RecyclerView>(R.id.recycler_group).adapter!!.itemCount) // title + 剧本群
        // The pd chat is among the message results because its seeded text contains 剧本.
        assertTrue(chat in results.data.map { it.conversationId })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty).visibility)
        // A term that matches nothing shows the empty view and hides the result list.
        activity.getCustomToolbar().contentView.findViewById<EditText>(R.id.et_search).setText("没有的")
        settle { activity.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler).visibility)
    }
}

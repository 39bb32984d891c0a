/*
 * Holds the shared helpers newGroup, clickItem and clickText, and GroupManageScreensTest, which
 * drives ChooseFriendsListActivity through its page types. Those page types create groups, invite
 * and remove members, add and remove managers, hand over the group and ban red-pocket receipt.
 * Tests seed friends with friend and open a page with picker and pick, or follow a started
 * activity with next. They then compare the backend's ImGroup, the relay conversation's members
 * and the Message events that onEvent collects.
 */
package com.pelvilin.module_im.chat

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatGroupManagerActivity
import com.pelvilin.module_im.chat.activity.PermissionExplainActivity
import com.pelvilin.module_im.chat.activity.SettingGroupManagerActivity
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.utils.PositionJoreUtils
import com.pelvilin.scriptkilluser.app.settle
import com.torvavex.stub.backend.GroupMember
import com.torvavex.stub.backend.ImApi
import com.torvavex.stub.backend.ImGroup
import com.torvavex.stub.backend.StubBackend
import com.torvavex.stub.leancloud.LeanCloudStub
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

/** A group on the server whose conversation the LeanCloud stand-in holds: [lord] leads, [others] are members. */
internal fun newGroup(backend: StubBackend, lord: String, vararg others: String): ImGroup {
    // The conversation is created with the lord first, then the others. The id and creation time
    // come from the backend store.
    val g = ImGroup(backend.store.nextId(), LeanCloudStub.shared().createConversation(listOf(lord) + others), lord, backend.store.now())
    // The default name that the search tests match on.
    g.groupName = "剧本群"
    // Only the lord is given a position here; the others keep GroupMember's default.
    g.members[lord] = GroupMember(lord, g.createTime).apply { position = "lord" }
    // Members are keyed by id, so a duplicate in others ends up as a single member.
    others.forEach { g.members[it] = GroupMember(it, g.createTime) }
    // Registered once its members are filled in. The same object is returned, so tests can change
    // it directly.
    ImApi.state(backend.store).groups[g.id] = g
    return g
}

internal fun RecyclerView.clickItem(position: Int) {
    // A RecyclerView makes its view holders during layout. The list is measured and laid out at
    // 1080 by 1920 first, or findViewHolderForAdapterPosition finds nothing.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    // A position beyond the laid-out rows gives null, and the !! fails the test.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Clicks the nearest clickable view around the text [text]. */
internal fun View.clickText(text: String) {
    // A depth-first search for a TextView whose text equals the given text exactly.
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v = find(this) ?: throw AssertionError("no view shows $text")
    // Climbs to the first ancestor with a click listener. If none has one, the cast of the topmost
    // parent fails and the test errors.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

@RunWith(RobolectricTestRunner::class)
class GroupManageScreensTest {
    private lateinit var backend: StubBackend
    private val messages = ArrayList<Message>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Subscribe
    fun onEvent(message: Message) {
        messages.add(Message.obtain(message))
    }

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    /**
     * Creates a named account and stores its friendship with me as a two-element set, then returns
     * the new id.
     */
    private fun friend(me: String, name: String): String {
        val a = backend.store.newAccount(null).apply { nickName = name }
        ImApi.state(backend.store).friends.add(setOf(me, a.id))
        return a.id
    }

    /** Opens the member picker of [intent] and taps the rows [rows] once its list has come. */
    private fun pick(intent: Intent, vararg rows: Int): ChooseFriendsListActivity {
        val activity = Robolectric.buildActivity(ChooseFriendsListActivity::class.java, intent).setup().get()
        // Waits until the binding has applied its values before the list is read.
        settle { !activity.binding.hasPendingBindings() }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // The list must hold more rows than the highest index asked for. For rows 0, 2 and 3 that
        // means at least four. With no rows it still waits for one item.
        settle { (list.adapter?.itemCount ?: 0) > (rows.maxOrNull() ?: 0) }
        rows.forEach { list.clickItem(it) }
        return activity
    }

    /**
     * groupId defaults to empty for pages that are not tied to a group.
     */
    private fun picker(type: ChooseUserPageType, groupId: String = "") =
        Intent(app, ChooseFriendsListActivity::class.java).putExtra("type", type).putExtra("groupId", groupId)

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Pops the next started intent, so each call consumes exactly one launch.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun createsAGroupFromPickedFriendsAndOpensItsChat() {
        val me = signIn(backend)
        val a = friend(me, "甲")
        val b = friend(me, "乙")
        val activity = pick(picker(ChooseUserPageType.PAGE_CREATE_GROUP_CHAT), 0)
        val finish = activity.findViewById<TextView>(R.id.toolbar_right_button)
        // The button counts picks: one tapped row reads 完成(1).
        assertEquals("完成(1)", finish.text.toString())
        finish.performClick()
        // Checked right after the click. A single friend plus the user is too few, so no group is
        // made.
        assertTrue(ImApi.state(backend.store).groups.isEmpty()) // one friend is not enough
        // A second pick makes three members with the user.
        activity.findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        finish.performClick()
        settle { activity.isFinishing }
        val g = ImApi.state(backend.store).groups.values.single()
        assertEquals(setOf(me, a, b), g.members.keys)
        assertEquals(me, g.lordId)
        // The relay conversation holds the same three ids as the backend group.
        assertEquals(setOf(me, a, b), LeanCloudStub.shared().relay!!.conversation(g.chatId)!!.members.toSet())
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(g.chatId, chat.getStringExtra("conversation_id"))
    }

    @Test
    fun invitesAndRemovesMembers() {
        val me = signIn(backend)
        val a = friend(me, "甲")
        val b = friend(me, "乙")
        val g = newGroup(backend, me, a)
        // friends 甲, 乙: invite 乙
        val invite = pick(picker(ChooseUserPageType.PAGE_INVATE_FRIEND, g.id), 1)
        invite.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { invite.isFinishing }
        assertEquals(setOf(me, a, b), g.members.keys)
        // The invited member joins the relay conversation as well as the backend group.
        assertTrue(b in LeanCloudStub.shared().relay!!.conversation(g.chatId)!!.members)
        assertTrue(messages.any { it.what == R.id.notifyGroupOfAdd })
        // members me, 甲, 乙: remove 乙
        val remove = pick(picker(ChooseUserPageType.PAGE_DELETE_FRIEND, g.id).putExtra("isLeaderOrManager", 1), 2)
        remove.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { remove.isFinishing }
        assertEquals(setOf(me, a), g.members.keys)
        // The removed member also leaves the relay conversation.
        assertFalse(b in LeanCloudStub.shared().relay!!.conversation(g.chatId)!!.members)
        assertTrue(messages.any { it.what == R.id.notifyGroupOfDelete })
    }

    @Test
    fun addsAndRemovesManagersFromTheManagerPage() {
        val me = signIn(backend)
        val a = friend(me, "甲")
        val g = newGroup(backend, me, a)
        val settings = Robolectric.buildActivity(SettingGroupManagerActivity::class.java,
            Intent(app, SettingGroupManagerActivity::class.java).putExtra("groupId", g.id)).setup().get()
        val grid = settings.findViewById<AvatarGridView>(R.id.avatar_grid_view)
        settle { grid.childCount > 0 }
        // With no managers, the grid data holds only the add cell.
        assertEquals(1, grid.data.size) // no managers: only the add cell
        grid.getChildAt(0).performClick()
        val add = next(settings, ChooseFriendsListActivity::class.java)
        // The add page lists two rows, and row 1 is the one tapped.
        settle { (add.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) == 2 }
        add.findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        add.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { add.isFinishing }
        assertEquals("manager", g.members[a]!!.position)
        // After the add, the new manager comes first in the grid data, ahead of the add cell.
        settle { grid.data.size == 2 }
        assertEquals(a, grid.data[0].model!!.id)
        // the remove cell picks among the managers
        grid.getChildAt(2).performClick()
        val remove = next(settings, ChooseFriendsListActivity::class.java)
        assertEquals(ChooseUserPageType.PAGE_DELETE_MANAGER, remove.pageType)
        settle { (remove.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) > 0 }
        // The remove page lists only the current managers: here, one row.
        assertEquals(1, remove.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount)
        remove.findViewById<RecyclerView>(R.id.recycler).clickItem(0)
        remove.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { remove.isFinishing }
        assertEquals("normal", g.members[a]!!.position)
        // the right text explains the permissions
        settings.getCustomToolbar().contentView.findViewById<View>(R.id.toolbar_right_text).performClick()
        next(settings, PermissionExplainActivity::class.java)
    }

    @Test
    fun managementSwitchesAndANewOwner() {
        val me = signIn(backend)
        val a = friend(me, "甲")
        // The status is set before the page opens, so the view model has to load 1 from the
        // backend.
        val g = newGroup(backend, me, a).apply { memberProtectionStatus = 1 }
        val manage = Robolectric.buildActivity(ChatGroupManagerActivity::class.java,
            Intent(app, ChatGroupManagerActivity::class.java).putExtra("conversation_receive_id", g.id)
                .putExtra("conversation_id", g.chatId).putExtra("position", 1)).setup().get()
        settle { manage.viewModel.memberProtectionStatus.get() == 1 }
        manage.findViewById<View>(R.id.sv_all_forbidden).performClick()
        manage.findViewById<View>(R.id.sv_group_approve).performClick()
        // The test settles on the later approve switch, then checks the forbidden flag that the
        // first click set.
        settle { g.approveStatus == 1 }
        assertEquals(1, g.forbiddenStatus)
        assertTrue(manage.binding.svAllForbidden.isOpened)
        assertEquals(g.chatId, (messages.last { it.what == R.id.notifyGroupForbidden }.obj as android.os.Bundle).getString("conversation_id"))
        // a normal member gets neither the manager nor the transfer entry
        val member = Robolectric.buildActivity(ChatGroupManagerActivity::class.java,
            Intent(app, ChatGroupManagerActivity::class.java).putExtra("conversation_receive_id", g.id).putExtra("position", 0)).setup().get()
        assertEquals(View.GONE, member.findViewById<View>(R.id.cl_leader_tr).visibility)
        // the owner hands the group to 甲
        manage.findViewById<View>(R.id.cl_leader_tr).performClick()
        val chooser = next(manage, ChooseFriendsListActivity::class.java)
        settle { (chooser.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) == 2 }
        // On the new-lord page, tapping row 1 opens a confirm dialog straight away, with no finish
        // button in between.
        chooser.findViewById<RecyclerView>(R.id.recycler).clickItem(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { chooser.isFinishing }
        assertEquals(a, g.lordId)
        // The old lord drops to normal once 甲 becomes lord.
        assertEquals("normal", g.members[me]!!.position)
        assertTrue(messages.any { it.what == R.id.notifyNewGroupLeader })
    }

    @Test
    fun bansMembersFromRedPocketsAndLiftsTheBan() {
        val me = signIn(backend)
        val a = friend(me, "甲")
        val g = newGroup(backend, me, a)
        // The ban page is submitted with row 1 picked; the assertion shows that row is 甲.
        val ban = pick(picker(ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P, g.id), 1)
        ban.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { ban.isFinishing }
        assertTrue(g.members[a]!!.prohibited)
        assertTrue(messages.any { it.what == R.id.notifyForbidMemberReceivePocket })
        // the lift page lists the banned members only
        val lift = pick(picker(ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P, g.id), 0)
        // Only the banned member is listed, so row 0 is 甲.
        assertEquals(1, lift.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        lift.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { lift.isFinishing }
        assertFalse(g.members[a]!!.prohibited)
    }

    @Test
    fun whoMayManageWhom() {
        // positions as the server names them: the lord is 1, a manager 2, everyone else 0
        assertEquals(listOf(1, 2, 0, 0), listOf("lord", "manager", "normal", "out").map { PositionJoreUtils.toPosition(it) })
        val me = signIn(backend)
        val a = friend(me, "甲")
        val b = friend(me, "乙")
        val c = friend(me, "丙")
        // 甲 is lord. The signed-in user and 丙 become managers below, and 乙 stays plain.
        val g = newGroup(backend, a, me, b, c)
        g.members[me]!!.position = "manager"
        g.members[c]!!.position = "manager"
        // a manager removes members but neither the lord nor another manager
        val remove = pick(picker(ChooseUserPageType.PAGE_DELETE_FRIEND, g.id).putExtra("isLeaderOrManager", 2), 0, 2, 3)
        remove.findViewById<View>(R.id.toolbar_right_button).performClick()
        settle { remove.isFinishing }
        assertEquals(setOf(a, me, c), g.members.keys)
    }

    @Test
    fun memberPickingPageTypes() {
        signIn(backend)
        // Builds each page with the group id "g" and no matching backend group. Titles and buttons
        // show up without any group data.
        fun page(type: ChooseUserPageType) = Robolectric.buildActivity(ChooseFriendsListActivity::class.java, picker(type, "g")).setup().get()
        val titles = mapOf(ChooseUserPageType.PAGE_CREATE_GROUP_CHAT to "发起群聊", ChooseUserPageType.PAGE_INVATE_FRIEND to "邀请群成员",
            ChooseUserPageType.PAGE_DELETE_FRIEND to "移出群成员", ChooseUserPageType.PAGE_ADD_MANAGER to "添加群管理员",
            ChooseUserPageType.PAGE_NEW_LEADER to "选择新群主", ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P to "添加禁止领取红包的成员")
        titles.forEach { (type, title) ->
            val activity = page(type)
            assertEquals(title, activity.findViewById<TextView>(R.id.title).text.toString())
            // pages that pick several people finish with a button that waits for a choice; the new owner is one tap
            val button = activity.findViewById<TextView>(R.id.toolbar_right_button)
            // For every type but PAGE_NEW_LEADER, the button must read 完成 and be disabled. For the
            // new-lord page that pair must not hold.
            assertEquals(type != ChooseUserPageType.PAGE_NEW_LEADER, button.text.toString() == "完成" && !button.isEnabled)
        }
        // the inactive-members page starts with its bottom bar to remove them
        val inactive = Robolectric.buildActivity(ChooseFriendsListActivity::class.java,
            picker(ChooseUserPageType.PAGE_INACTION_LIST, "g").putExtra("days", 7)).setup().get()
        assertEquals("一周未活跃的成员", inactive.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, inactive.findViewById<View>(R.id.ll_bottom).visibility)
    }
}

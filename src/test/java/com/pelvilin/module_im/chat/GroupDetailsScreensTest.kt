/*
 * Drives the group detail screens and reads the results from two places: the ImGroup objects in
 * the backend state, which the screens change in place, and the EventBus Messages that onEvent
 * collects. The screens covered are the details, member list, rename, group list and search, and
 * group avatar pages. Groups come from newGroup, so a test keeps the returned ImGroup and reads
 * its fields after the UI acts. The instance registers on the default EventBus in start and
 * unregisters in stop. Assertions find the newest event of a kind with messages.last and a
 * matching what.
 */
package com.pelvilin.module_im.chat

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.widget.GridView
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.ielse.view.SwitchView
import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity
import com.pelvilin.module_im.chat.activity.GroupMemberListActivity
import com.pelvilin.module_im.chat.activity.GroupPicActivity
import com.pelvilin.module_im.chat.activity.ModifyNameActivity
import com.pelvilin.module_im.chat.activity.QueryChatGroupActivity
import com.pelvilin.module_im.contacts.activity.GroupChatPageActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.pelvilin.scriptkilluser.app.settle
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.torvavex.stub.backend.ImApi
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GroupDetailsScreensTest {
    private lateinit var backend: StubBackend
    /**
     * Filled by onEvent during a single test. JUnit builds a new instance for each test method, so
     * the list starts empty every time.
     */
    private val messages = ArrayList<Message>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Subscribe
    fun onEvent(message: Message) {
        // Message.obtain stores a copy, so the what, obj and data read by the assertions belong to
        // the test and not to the posted instance.
        messages.add(Message.obtain(message))
    }

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        // Registration happens before any screen is built, so events posted during an activity's
        // setup are collected too.
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        // Unregistering keeps a finished test instance from receiving the next test's events.
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    /**
     * Makes an account with only a nickname and no friendship, and returns its id.
     */
    private fun other(name: String) = backend.store.newAccount(null).apply { nickName = name }.id

    /**
     * Passes the group id under conversation_receive_id and the chat id under conversation_id.
     */
    private fun details(groupId: String, chatId: String) = Robolectric.buildActivity(ChatP2GDetailsActivity::class.java,
        Intent(app, ChatP2GDetailsActivity::class.java).putExtra("conversation_receive_id", groupId).putExtra("conversation_id", chatId)).setup().get()

    @Test
    fun detailsSwitchesPassphraseAvatarAndQuit() {
        val me = signIn(backend)
        val a = other("甲")
        val g = newGroup(backend, me, a)
        val activity = details(g.id, g.chatId)
        val grid = activity.findViewById<AvatarGridView>(R.id.groupAvatarView)
        // With two members, the grid data settles at three entries while the view holds four
        // children.
        settle { grid.data.size == 3 }
        assertEquals(4, grid.childCount) // me, 甲, invite, remove
        val root = activity.window.decorView
        // Each switch starts off and is clicked once, turning top, do-not-disturb and screenshot
        // on.
        listOf(R.id.sv_top_chat, R.id.sv_disturb, R.id.sv_screenshot).forEach { activity.findViewById<View>(it).performClick() }
        val server = ImApi.state(backend.store).configs
        // The server keys this user's group settings by the pair (me, "group:" + id). All three
        // switches on reads back as [1, 1, 1].
        settle { server[me to "group:" + g.id]?.toList() == listOf(1, 1, 1) }
        assertTrue(activity.findViewById<SwitchView>(R.id.sv_top_chat).isOpened)
        // The set-top event carries a Bundle whose conversation_id is this group's chat.
        assertEquals(g.chatId, (messages.last { it.what == R.id.notifySetTop }.obj as Bundle).getString("conversation_id"))
        // the passphrase
        root.clickText("群口令")
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The !! fails the test if showing the passphrase dialog left the group without a squeak.
        // Otherwise the squeak must be six characters long.
        assertTrue(g.squeak!!.length == 6)
        // The dialog is dismissed so that the latest dialog further down is the quit confirmation.
        ShadowDialog.getLatestDialog().dismiss()
        // the avatar row opens the group avatar page
        root.clickText("群头像")
        // nextStartedActivity pops the recorded intent, so the quit step starts from an empty
        // queue.
        val pic = shadowOf(activity).nextStartedActivity
        assertEquals(GroupPicActivity::class.java.name, pic.component!!.className)
        assertEquals(g.id, pic.getStringExtra("groupId"))
        // quit
        root.clickText("退出群聊")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle { activity.isFinishing }
        // After the quit only 甲 remains. Being the last member, 甲 becomes lord.
        assertEquals(setOf(a), g.members.keys)
        assertEquals(a, g.lordId)
        // The quit event's obj is the chat id string itself, not a Bundle.
        assertEquals(g.chatId, messages.last { it.what == R.id.notifyQuitGroup }.obj)
    }

    @Test
    fun memberListAndWhatAMemberMayDo() {
        val me = signIn(backend)
        val a = other("甲")
        // 甲 is lord here, and the signed-in user is a plain member alongside 乙.
        val g = newGroup(backend, a, me, other("乙"))
        val list = Robolectric.buildActivity(GroupMemberListActivity::class.java,
            Intent(app, GroupMemberListActivity::class.java).putExtra("conversation_receive_id", g.id)).setup().get()
        val grid = list.findViewById<AvatarGridView>(R.id.groupAvatarView)
        // Three members make four grid entries, matching the 群成员(3) title.
        settle { grid.data.size == 4 }
        assertEquals("群成员(3)", list.getCustomToolbar().contentView.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Members appear in newGroup's insertion order, lord first, and the signed-in user is
        // shown as 我.
        assertEquals(listOf("甲", "我", "乙"), grid.data.take(3).map { it.model!!.nickname })
        // a plain member: no remove cell, no transfer entry
        val activity = details(g.id, g.chatId)
        val detailsGrid = activity.findViewById<AvatarGridView>(R.id.groupAvatarView)
        settle { detailsGrid.data.size == 4 }
        // For a plain member, three members plus the invite cell make four children. The lord's
        // view above made four from two members plus invite and remove.
        assertEquals(4, detailsGrid.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_leader_tr).visibility)
    }

    @Test
    fun renamesTheGroupSetsMyNicknameAndPublishesTheNotice() {
        val me = signIn(backend)
        val g = newGroup(backend, me, other("甲"))
        // A local helper that opens the rename page for the given type, types the text, submits it
        // and waits until the page finishes.
        fun modify(type: ModifyNamePageType, field: Int, text: String): ModifyNameActivity {
            val activity = Robolectric.buildActivity(ModifyNameActivity::class.java, Intent(app, ModifyNameActivity::class.java)
                .putExtra("type", type).putExtra("groupId", g.id)).setup().get()
            // Typing waits until the binding has no pending values, so the text is entered after
            // the binding's first frame.
            settle { !activity.binding.hasPendingBindings() }
            activity.findViewById<EditText>(field).setText(text)
            activity.getCustomToolbar().contentView.findViewById<View>(R.id.toolbar_right_text).performClick()
            settle { activity.isFinishing }
            return activity
        }
        modify(ModifyNamePageType.PAGE_MODIFY_GROUP_NAME, R.id.et_name, "周末剧本")
        // The backend group is renamed in place, and the event Bundle carries the same name under
        // modifyName.
        assertEquals("周末剧本", g.groupName)
        assertEquals("周末剧本", (messages.last { it.what == R.id.notifyGroupNameModify }.obj as Bundle).getString("modifyName"))
        modify(ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME, R.id.et_name, "阿乐")
        // The nickname is stored on the signed-in user's member entry, and the event's obj is the
        // plain string.
        assertEquals("阿乐", g.members[me]!!.nickName)
        assertEquals("阿乐", messages.last { it.what == R.id.notifyMyGroupInNameModify }.obj)
        // The notice page types into et_notice, not et_name.
        modify(ModifyNamePageType.PAGE_PUBLISH_NOTICE, R.id.et_notice, "周六下午两点开车")
        assertEquals("周六下午两点开车", g.groupBulletin)
    }

    @Test
    fun groupListsAndGroupSearch() {
        val me = signIn(backend)
        newGroup(backend, me, other("甲"))
        // The second group is renamed after creation, while the first keeps the default 剧本群.
        newGroup(backend, me, other("乙")).groupName = "狼人杀"
        val page = Robolectric.buildActivity(GroupChatPageActivity::class.java).setup().get()
        // two groups and the count under them
        settle { page.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 3 }
        // The first three children of the tab layout are cast to TextView to read their labels.
        assertEquals(listOf("我创建的", "我管理的", "我加入的"), (0 until 3).map { page.findViewById<android.view.ViewGroup>(R.id.tabLayout).getChildAt(it).let { t -> (t as TextView).text.toString() } })
        // the search bar leads to the group search
        page.findViewById<android.view.ViewGroup>(R.id.titleBar).getChildAt(0).performClick()
        val search = Robolectric.buildActivity(QueryChatGroupActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val field = search.getCustomToolbar().contentView.findViewById<EditText>(R.id.et_search)
        field.setText("狼人")
        // Unlike the composite search, this page waits for the IME search action.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.recycler)
        // Both the adapter count and its data are checked, and only 狼人杀 matches 狼人.
        settle { results.adapter?.itemCount == 1 && (results.adapter as com.pelvilin.module_im.chat.adapter.QueryChatGroupAdapter).data.size == 1 }
        assertEquals("狼人杀", (results.adapter as com.pelvilin.module_im.chat.adapter.QueryChatGroupAdapter).data[0].conversationName.get())
    }

    @Test
    fun groupAvatarPickedFromTheAlbum() {
        // Points uploads at this backend; the property is cleared at the end of the test.
        System.setProperty("torvavex.obs.address", backend.url)
        // Sets the static obsUploadClient field to null by reflection, so the upload does not
        // begin with a client left there by an earlier test.
        ObsUploadUtil::class.java.getDeclaredField("obsUploadClient").apply { isAccessible = true }.set(null, null)
        val me = signIn(backend)
        val g = newGroup(backend, me, other("甲"))
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        // Copies the pic_def.png resource, by a path relative to the working directory, so the
        // album holds one image.
        File(pictures, "a.png").writeBytes(File("src/main/res/mipmap/pic_def.png").readBytes())
        // Granting camera and storage up front keeps the picker from asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(GroupPicActivity::class.java, Intent(app, GroupPicActivity::class.java)
            .putExtra("groupId", g.id).putExtra("headPicPath", "")).setup().get()
        activity.getCustomToolbar().contentView.findViewById<View>(R.id.toolbar_rightButton).performClick()
        // Idling the main looper lets the chooser dialog show before its 相册 entry is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().window!!.decorView.clickText("相册")
        // The for-result record keeps the intent that the result must later be matched against.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick.intent).setup().get()
        val grid = find(picker.window.decorView) { it is GridView } as GridView
        // Clicks the first image in the album grid, at position 0.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        // The safe call leaves the result alone if no button whose text starts with 完成 exists.
        find(picker.window.decorView) { it is android.widget.Button && it.text.startsWith("完成") }?.performClick()
        // Returns the picker's own result code and intent to the group avatar page, as the system
        // would.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle { messages.any { it.what == R.id.notifyGroupAvatarModify } }
        // The avatar in the event matches the one the backend stored on the group.
        assertEquals(g.groupAvatar, (messages.last { it.what == R.id.notifyGroupAvatarModify }.obj as Bundle).getString("groupAvatar"))
        System.clearProperty("torvavex.obs.address")
    }

    /**
     * A depth-first search that returns the first view passing the test, or null if none does.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = if (test(v)) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }
}

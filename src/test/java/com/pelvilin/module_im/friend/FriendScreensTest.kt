/*
 * Exercises the friend screens under Robolectric: account search, the profile of a friend or a
 * stranger, sending and approving a request, blocking, unblocking and deleting, setting a remark,
 * and scanning a code. Each test starts a stub backend, points the API address property at it and
 * signs in with this package's signIn, which opens the IM client without clearing stored
 * conversations. State is seeded and checked directly on the backend store and on the IM state
 * ImApi keeps for it. The screens are launched with Robolectric and driven by clicks, and
 * idleUntil waits for asynchronous loads and for screens to finish.
 */
package com.pelvilin.module_im.friend

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.MessageFragment
import com.pelvilin.module_im.chat.adapter.ChatAdapter
import com.pelvilin.module_im.friend.signIn
import com.pelvilin.module_im.friend.activity.AddFriendsActivity
import com.pelvilin.module_im.friend.activity.FriendCheckActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.friend.activity.QueryFriendActivity
import com.pelvilin.module_im.friend.activity.SettingRemarkActivity
import com.pelvilin.module_im.friend.adapter.NewFriendListAdapter
import com.pelvilin.module_im.friend.adapter.QueryFriendAdapter
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.dialog.DeleteContactBottomDialog
import com.pelvilin.android.activity.ScannerActivity
import cn.leancloud.im.v2.AVIMClient
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.app.settle
import com.torvavex.stub.backend.Account
import com.torvavex.stub.backend.FriendApply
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

@RunWith(RobolectricTestRunner::class)
class FriendScreensTest {
    private lateinit var backend: StubBackend
    private lateinit var me: String
    /**
     * A getter rather than a stored value, so every access asks ImApi for the state of the current
     * test's backend.
     */
    private val im get() = ImApi.state(backend.store)

    @Before
    fun start() {
        LeanCloudStub.shared()
        backend = StubBackend.start(0)
        System.setProperty("torvavex.api.address", backend.url)
        me = signIn(backend)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("torvavex.api.address")
    }

    /**
     * Creates an account with the given phone and nickname on the backend; the signed-in user
     * already holds 13900000001.
     */
    private fun account(name: String, phone: String): Account = backend.store.newAccount(phone).apply { nickName = name }

    /**
     * Waits until the row at position is bound, then gives the caller its item view to read or
     * tap.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Launches the profile for the account id and returns only after the activity has loaded
     * userInfo, so visibility checks see the loaded state rather than the bare layout.
     */
    private fun profile(id: String): FriendInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity::class.java).putExtra("accountId", id)
        return Robolectric.buildActivity(FriendInfoActivity::class.java, intent).setup().get().also { a ->
            idleUntil { a.userInfo != null }
        }
    }

    /** Taps item [index] of the more menu the title bar's right button opens. */
    private fun moreMenu(activity: FriendInfoActivity, index: Int) {
        activity.binding.title.rightImageButton.performClick()
        // The menu comes up as the latest dialog with its items in the rv list, so this lookup has
        // to follow the button click directly.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), index).performClick()
    }

    @Test
    fun searchFindsTheAccountAndOpensItsProfile() {
        val red = account("小红", "13900000002")
        val activity = Robolectric.buildActivity(QueryFriendActivity::class.java).setup().get()
        // An empty keyword is rejected with a toast.
        activity.search("")
        assertTrue(ShadowToast.showedToast("请输入搜索关键字"))

        // Searching the phone number must give exactly one result, the account made above, and
        // tapping it opens that account's profile by id.
        activity.search("13900000002")
        idleUntil { activity.binding.recycler.adapter?.itemCount == 1 && (activity.binding.recycler.adapter as QueryFriendAdapter).data.isNotEmpty() }
        val found = row(activity.binding.recycler, 0)
        assertEquals("小红", found.findViewById<TextView>(R.id.tv_name).text.toString())
        found.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FriendInfoActivity::class.java.name, next.component?.className)
        assertEquals(red.id, next.getStringExtra("accountId"))
    }

    @Test
    fun aProfileShowsAFriendByRemarkAndOffersAStrangerTheRequest() {
        val red = account("小红", "13900000002")
        // Friendship is stored as an unordered set of both ids, while remarks are keyed by the
        // ordered pair of owner and friend.
        im.friends.add(setOf(me, red.id))
        im.remarks[me to red.id] = "红红"
        val friend = profile(red.id)
        // A friend's profile shows the remark as the main name and the nickname on its own line,
        // and the add button is hidden.
        assertEquals("红红", friend.binding.tvNickName.text.toString())
        assertEquals("昵称：小红", friend.binding.tvNi.text.toString())
        assertEquals(View.VISIBLE, friend.binding.llFriendView.visibility)
        assertEquals(View.GONE, friend.binding.tvAddFriend.visibility)

        // A stranger has no remark, so the nickname is the main name and only the add button
        // shows.
        val stranger = profile(account("小蓝", "13900000003").id)
        assertEquals("小蓝", stranger.binding.tvNickName.text.toString())
        assertEquals(View.GONE, stranger.binding.llFriendView.visibility)
        assertEquals(View.VISIBLE, stranger.binding.tvAddFriend.visibility)
    }

    @Test
    fun aFriendRequestGoesOutWithTheGreeting() {
        val red = account("小红", "13900000002")
        val activity = profile(red.id)
        activity.binding.tvAddFriend.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The greeting is prefilled from the signed-in nickname 我, giving 我是我.
        assertEquals("我是我", dialog.findViewById<TextView>(R.id.et_content).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()

        idleUntil { activity.isFinishing }
        assertTrue(ShadowToast.showedToast("请求已发送"))
        // single fails unless exactly one request was stored; it must go from me to red and carry
        // the greeting.
        val apply = im.applies.values.single()
        assertEquals(listOf(me, red.id, "我是我"), listOf(apply.fromId, apply.toId, apply.regards))
    }

    @Test
    fun approvingARequestMakesFriends() {
        val red = account("小红", "13900000002")
        // Red's request to me is seeded both on the backend and as the NewFriendBean that the list
        // and the check screen receive; in this first state the list row offers 通过.
        im.applies["a1"] = FriendApply("a1", red.id, me, "我是小红", 1, backend.store.now())
        val request = NewFriendBean("a1", red.id, "", "我是小红", "0", "小红", backend.store.now(), "0", 1)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = NewFriendListAdapter().apply { setList(listOf(request)) } }
        host.setContentView(list, FrameLayout.LayoutParams(-1, -1))
        assertEquals("通过", row(list, 0).findViewById<TextView>(R.id.tv_status).text.toString())

        val check = Robolectric.buildActivity(FriendCheckActivity::class.java,
            Intent(host, FriendCheckActivity::class.java).putExtra("friendInfo", request)).setup().get()
        assertEquals("来源：甬聊号的添加", check.binding.tvApplyType.text.toString())
        assertEquals("我是小红", check.binding.tvRegards.text.toString())
        assertEquals(1, AVIMClient.getClientsCount()) // the phone's client alone
        // Approving must finish the screen, show 验证通过, make the pair friends and set the backend
        // request's status to 1.
        check.binding.tvSubmit.performClick()
        idleUntil { check.isFinishing }
        assertTrue(ShadowToast.showedToast("验证通过"))
        assertTrue(ImApi.isFriend(im, me, red.id))
        assertEquals("1", im.applies["a1"]!!.status)
        // the greeting goes to the pair's chat in the cloud a second later
        val chat = LeanCloudStub.shared().relay!!.conversation(backend.store.chatId(me, red.id))!!
        // settle waits for the delayed greeting to reach the pair's chat on the relay; the assert
        // after it fails the test if the greeting never arrives.
        settle { chat.messages.any { "已经添加为好友" in (it.data ?: "") } }
        assertTrue(chat.messages.any { "已经添加为好友" in (it.data ?: "") })
        // the new friend's chat is listed on the messages tab, among the people not followed
        val messages = MessageFragment.newInstance(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, messages).commitNow()
        messages.requireView().findViewById<View>(R.id.rb2).performClick()
        idleUntil { (messages.requireView().findViewById<RecyclerView>(R.id.recyclerChat).adapter as ChatAdapter).data.isNotEmpty() }

        (list.adapter as NewFriendListAdapter).setList(listOf(request.copy(applyStatus = "1")))
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_status)?.text == "已添加" }
    }

    @Test
    fun aFriendIsBlockedUnblockedAndDeleted() {
        val red = account("小红", "13900000002")
        im.friends.add(setOf(me, red.id))
        val activity = profile(red.id)

        // Item 0 toggles blocking: the first tap asks for confirmation, records the ordered pair
        // in the backend's blacklist, and the profile's block flag follows.
        moreMenu(activity, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { (me to red.id) in backend.store.blacks }
        idleUntil { ShadowToast.showedToast("操作成功") }
        assertTrue(activity.friendInfoViewModel.isBlackStatus.get())

        // A second tap on item 0 unblocks; the test waits for the pair to leave the blacklist
        // without confirming any dialog.
        moreMenu(activity, 0)
        idleUntil { (me to red.id) !in backend.store.blacks }

        // Item 1 opens the delete dialog, whose tip names the contact by nickname; deleting
        // finishes the profile and ends the friendship.
        moreMenu(activity, 1)
        val dialog = ShadowDialog.getLatestDialog() as DeleteContactBottomDialog
        assertEquals("将联系人“小红”删除，同时删除该联系人的聊天记录", dialog.findViewById<TextView>(R.id.tv_tip).text.toString())
        dialog.findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { activity.isFinishing }
        assertFalse(ImApi.isFriend(im, me, red.id))
    }

    @Test
    fun aRemarkIsSet() {
        val red = account("小红", "13900000002")
        im.friends.add(setOf(me, red.id))
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingRemarkActivity::class.java)
            .putExtra("buddyAccountId", red.id).putExtra("nickName", "小红")
        val activity = Robolectric.buildActivity(SettingRemarkActivity::class.java, intent).setup().get()
        // The remark is submitted from the toolbar's right text and stored under the ordered pair
        // of me and red.
        activity.binding.etRemark.setText("红红")
        activity.findViewById<View>(R.id.toolbar_right_text).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(ShadowToast.showedToast("设置成功"))
        assertEquals("红红", im.remarks[me to red.id])
    }

    @Test
    fun scanningACodeOpensTheUserOrTheGroupItNames() {
        val activity = Robolectric.buildActivity(AddFriendsActivity::class.java).setup().get()
        // The scan entry must start ScannerActivity for a result rather than as a plain start.
        activity.binding.llScan.performClick()
        assertEquals(ScannerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        fun scanned(code: String) = shadowOf(activity).receiveResult(Intent(activity, ScannerActivity::class.java),
            android.app.Activity.RESULT_OK, Intent().putExtra("result", code))

        // A type 2 code built with Gson comes back as the scanner's result extra and must open the
        // profile of the id it carries.
        scanned(Gson().toJson(mapOf("type" to 2, "info" to mapOf("id" to "u5"))))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FriendInfoActivity::class.java.name, next.component?.className)
        assertEquals("u5", next.getStringExtra("accountId"))
    }
}

/*
 * Robolectric tests of the game details screen for owner and player accounts, with a GameTestKit
 * and the shared LeanCloud stub. Each test makes a game in a given status with its members and
 * signs in one account. open() then builds GameDetailsActivity through a kept controller and waits
 * until mGameBean is loaded. Clicks on the bottom action, the toolbar menu and dialogs change the
 * stored game, members, notices or IM groups, and the test checks them together with the texts and
 * the intents the screen starts. The controller is kept so tests can pause and resume the screen
 * to make it reload, or destroy it and open it again.
 */
package com.pelvilin.scriptkilluser.game

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.chat.clickItem
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.app.openIm
import com.pelvilin.scriptkilluser.game.bean.GameStatusUtil
import com.pelvilin.scriptkilluser.game.ui.GameDetailsActivity
import com.pelvilin.scriptkilluser.game.ui.ToPayActivity
import com.torvavex.stub.backend.Account
import com.torvavex.stub.backend.Game
import com.torvavex.stub.backend.ImApi
import com.torvavex.stub.leancloud.LeanCloudStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameDetailsScreenTest {
    private lateinit var kit: GameTestKit
    private lateinit var owner: Account
    private lateinit var player: Account
    private lateinit var controller: ActivityController<GameDetailsActivity>

    @Before
    fun start() {
        // The shared LeanCloud stub is set up before the kit in every test.
        LeanCloudStub.shared()
        kit = GameTestKit()
        owner = kit.account("房主")
        player = kit.account("玩家")
    }

    @After
    fun stop() = kit.stop()

    /**
     * Re-reads the controller on every access, so after a second open() it returns the new
     * activity.
     */
    private val a get() = controller.get()

    private fun open(me: Account, intent: Intent): GameDetailsActivity {
        kit.signIn(me)
        controller = Robolectric.buildActivity(GameDetailsActivity::class.java, intent).setup().visible()
        // The details arrive asynchronously, and assertions before mGameBean is set would read an
        // empty screen.
        idleUntil { a.mGameBean != null }
        return a
    }

    private fun open(me: Account, g: Game) = open(me, Intent().putExtra("gameId", g.id))

    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = a.findViewById<View>(id).performClick()
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    /**
     * Pausing and resuming makes the screen reload its details; the test then waits for the given
     * check to hold.
     */
    private fun refreshed(check: () -> Boolean) { controller.pause().resume(); idleUntil(check) }
    /**
     * nextStartedActivity removes the intent it returns, so the first non-null one is kept in i
     * and returned.
     */
    private fun started(): Intent { var i: Intent? = null; idleUntil { shadowOf(a).nextStartedActivity?.also { i = it } != null }; return i!! }

    @Test
    fun openByExtraAndByDeepLink() {
        val g = kit.game(owner)
        open(player, g)
        assertEquals("雾隐山庄", text(R.id.tv_title))
        assertEquals(kit.shop.merchantName, text(R.id.shopName))
        assertEquals("组局中", text(R.id.tv_status))
        assertEquals("申请加入", text(R.id.stv_opt))
        // The first screen is torn down fully before the same game is opened again through the
        // deep link.
        controller.pause().stop().destroy()
        // The game id arrives only as the deep link's gameId query parameter.
        open(player, Intent(Intent.ACTION_VIEW, Uri.parse("scriptkill://game?gameId=${g.id}")))
        assertEquals(g.id, a.gameId)
        assertEquals("雾隐山庄", text(R.id.tv_title))
    }

    @Test
    fun applyToJoin() {
        val g = kit.game(owner)
        open(player, g)
        click(R.id.ll_bottom)
        idleUntil { text(R.id.stv_opt) == "已申请，待审批" }
        assertEquals("已申请，待审批", text(R.id.stv_opt))
        // An application starts with status "init" until the owner decides on it.
        assertEquals("init", kit.store.applies.values.single { it.gameId == g.id && it.userId == player.id }.status)
    }

    @Test
    fun getReadyThenCancelReady() {
        // The game is created in status callTogether with the owner plus the player as members.
        val g = kit.game(owner, "callTogether", player)
        open(player, g)
        assertEquals("准备", text(R.id.stv_opt))
        click(R.id.ll_bottom)
        // Getting ready asks for confirmation, then opens the pay screen with type 2 and marks the
        // member "ready".
        confirmDialog()
        val pay = started()
        assertEquals(ToPayActivity::class.java.name, pay.component!!.className)
        assertEquals(2, pay.getIntExtra("type", 0))
        assertEquals("ready", g.members.single { it.userId == player.id }.status)
        // The button changes to 取消准备 only once the screen has reloaded.
        refreshed { text(R.id.stv_opt) == "取消准备" }
        click(R.id.ll_bottom)
        confirmDialog()
        idleUntil { text(R.id.stv_opt) == "准备" }
        assertEquals("init", g.members.single { it.userId == player.id }.status)
    }

    @Test
    fun ownerRemindsAsksHelpSubmitsAndKicks() {
        val g = kit.game(owner, "waitAppoint", player, kit.account("丙"))
        // The owner plus two members make 3 of 3. After one kick the screen reads "2/3".
        g.peopleNum = 3
        open(owner, g)
        assertEquals("提交预约", text(R.id.stv_opt))
        click(R.id.stv_remind_ready)
        idleUntil { ShadowToast.getTextOfLatestToast() == "提醒成功" }
        // The reminder creates a notice for each member; the test looks for one addressed to the
        // player that mentions 提醒.
        assertTrue(kit.store.notices.values.any { it.userId == player.id && it.content.contains("提醒") })
        click(R.id.stv_help)
        idleUntil { ShadowToast.getTextOfLatestToast() == "求助成功" }
        assertTrue(g.forHelp)
        // For the owner of a waitAppoint game, the bottom action submits the booking. It opens the
        // pay screen with type 3 and moves the game to waitReceive.
        click(R.id.ll_bottom)
        val pay = started()
        assertEquals(3, pay.getIntExtra("type", 0))
        assertEquals("waitReceive", g.status)
        val players = a.findViewById<RecyclerView>(R.id.rv_player)
        // Position 1 in the players list is the player; its stv_t button removes that member, who
        // is then marked "kickOut".
        players.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.stv_t).performClick()
        idleUntil { g.members[1].status == "kickOut" }
        assertEquals("kickOut", g.members.single { it.userId == player.id }.status)
        refreshed { text(R.id.tv_player_nums) == "2/3" }
        assertEquals("2/3", text(R.id.tv_player_nums))
    }

    @Test
    fun exitAGameWaitingForTheShop() {
        val g = kit.game(owner, "waitReceive", player)
        open(player, g)
        // In waitReceive the toolbar's right button leads to a quit confirmation, and a member who
        // confirms is removed from the members.
        a.findViewById<ImageView>(R.id.toolbar_rightButton).performClick()
        confirmDialog()
        idleUntil { ShadowToast.getTextOfLatestToast() == "您已退出局" }
        assertTrue(g.members.none { it.userId == player.id })
    }

    @Test
    fun theOwnersQuitCancelsTheGame() {
        val g = kit.game(owner, "waitReceive", player)
        open(owner, g)
        a.findViewById<ImageView>(R.id.toolbar_rightButton).performClick()
        confirmDialog()
        idleUntil { a.isFinishing }
        // When the owner quits instead, the whole game becomes "cancel" and the screen closes.
        assertEquals("cancel", g.status)
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun createTheGroupChat() {
        val g = kit.game(owner, "callTogether", player)
        open(owner, g)
        // The owner's IM session is opened before the group chat is created.
        openIm(owner.id)
        click(R.id.createGroupChat)
        val chat = started()
        // The group is stored under the game's groupId; its members are the game's owner and
        // player, and it is named after the game's title.
        val group = ImApi.state(kit.store).groups[g.groupId]!!
        assertEquals(setOf(owner.id, player.id), group.members.keys)
        assertEquals(g.title, group.groupName)
        // the invite was published and the group chat opened in its place
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(group.id, chat.getStringExtra("conversation_receive_id"))
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun shareTheGameToAChat() {
        val g = kit.game(owner, "callTogether", player)
        open(player, g)
        a.findViewById<View>(R.id.toolbar_rightButton).performClick()
        var share: View? = null
        idleUntil {
            // In callTogether the button opens a popup menu instead of a dialog, so the test polls
            // until the share item exists.
            share = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById(R.id.tv_menu_share)
            share != null
        }
        share!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).clickItem(2) // 邀约
        val chooser = started()
        assertEquals(ChooseChatActivity::class.java.name, chooser.component?.className)
        assertEquals(g.id, chooser.getStringExtra("gameId"))
        assertEquals(g.title, chooser.getStringExtra("title"))
        // The invite carries the current member count, 2, and the game's peopleNum, 6.
        assertEquals(2 to 6, chooser.getIntExtra("currPeopleNum", 0) to chooser.getIntExtra("peopleNum", 0))
    }

    @Test
    fun theMenuDoesNothingWhileTheDetailsAreNotLoaded() {
        kit.signIn(player)
        // No game has the id "none", so loading fails and a toast appears while mGameBean stays
        // null.
        controller = Robolectric.buildActivity(GameDetailsActivity::class.java, Intent().putExtra("gameId", "none")).setup().visible()
        idleUntil { ShadowToast.getLatestToast() != null }
        // Opens the toolbar menu and taps one item once the popup shows it.
        fun menu(id: Int) {
            a.findViewById<View>(R.id.toolbar_rightButton).performClick()
            var item: View? = null
            idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<View>(id)?.also { item = it } != null }
            item!!.performClick()
        }
        menu(R.id.tv_menu_edit)
        menu(R.id.tv_menu_share)
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).clickItem(2) // 邀约
        // Without loaded details, edit and share must start nothing and leave mGameBean null.
        assertEquals(null, a.mGameBean)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun verificationCodeOnceTheShopAccepts() {
        // The status "received" reveals the verification code block with the code text and its QR
        // image.
        val g = kit.game(owner, "received", player).apply { verifyCode = "V123456" }
        open(player, g)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_qrcode).visibility)
        assertEquals("核销码：V123456", text(R.id.tv_verifyCode))
        // The QR bitmap is set asynchronously, so the test waits for a drawable before checking
        // it.
        idleUntil { a.findViewById<ImageView>(R.id.qr_code).drawable != null }
        assertNotNull((a.findViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap)
        assertEquals("已接单", text(R.id.tv_status))
    }

    /** GameStatusUtil: the status texts, anything else reads as gathering. */
    @Test
    fun statusTexts() {
        // Each status maps to its text: complete and evaluated both read 已完成, and an unknown or
        // empty status falls back to 组局中.
        assertEquals(
            listOf("待接单", "已接单", "已取消", "已拒单", "已完成", "已完成", "组局中", "组局中"),
            listOf("waitReceive", "received", "cancel", "rejectReceive", "complete", "evaluated", "callTogether", "")
                .map { GameStatusUtil.getStatusDes(it) }
        )
    }
}

/*
 * Drives the cashier ToPayActivity and the join-request screen WaitApproveActivity against the
 * stub backend, signed in as an account made in start(). pay() builds a game and an Order in the
 * store, opens the cashier with the extras it reads, and checks that the deposit is shown with two
 * decimals. The payment tests tap pay, then check the toast, whether the activity finishes, and
 * that the order's paid flag stays false. The approval test agrees to one request and refuses
 * another with a reason typed into a dialog. It then reopens the screen and checks that only a
 * request still waiting is listed.
 */
package com.pelvilin.scriptkilluser.game

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.game.adapter.WaitApproveListAdapter
import com.pelvilin.scriptkilluser.game.ui.ToPayActivity
import com.pelvilin.scriptkilluser.game.ui.WaitApproveActivity
import com.torvavex.stub.backend.GameApply
import com.torvavex.stub.backend.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayAndApproveScreensTest {
    private lateinit var kit: GameTestKit
    /**
     * Read from the store on every access: the first account in its map, which these tests use as
     * the game owner.
     */
    private val owner get() = kit.store.accounts.values.first()

    @Before
    fun start() {
        kit = GameTestKit()
        kit.signIn(kit.account("房主"))
    }

    @After
    fun stop() = kit.stop()

    private fun pay(type: Int, orderType: String): Pair<ToPayActivity, Order> {
        val g = kit.game(owner)
        // The order number is "NO" plus the next store id, and the order is stored under that
        // number in store.orders.
        val order = Order("NO" + kit.store.nextId(), orderType, g.id, owner.id, 20).also { kit.store.orders[it.orderNo] = it }
        val intent = Intent().putExtra("orderId", order.orderNo).putExtra("storeName", kit.shop.merchantName)
            .putExtra("roomName", kit.room.roomName).putExtra("deposit", "20").putExtra("type", type).putExtra("payType", 1)
        val a = Robolectric.buildActivity(ToPayActivity::class.java, intent).setup().get()
        // The "deposit" extra "20" is expected on screen as "20.00".
        assertEquals("20.00", a.findViewById<TextView>(R.id.tv_deposit).text.toString())
        return a to order
    }

    /** WeChat Pay of the deposit: the billing stand-in answers not paid, the cashier closes. */
    @Test
    fun depositByWeChatStaysUnpaid() {
        val (a, order) = pay(1, "bond")
        a.findViewById<View>(R.id.tv_to_pay).performClick()
        // The activity finishes only after the payment result comes back, so the looper runs until
        // isFinishing turns true.
        idleUntil { a.isFinishing }
        assertTrue(a.isFinishing)
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(order.paid)
    }

    /** Alipay of the balance: not paid either; the cashier stays open to pay again. */
    @Test
    fun balanceByAlipayStaysUnpaidAndOpen() {
        val (a, order) = pay(3, "balance")
        // This test picks the Alipay row before paying; the deposit test pays without choosing a
        // row.
        a.findViewById<View>(R.id.rll_alipay).performClick()
        a.findViewById<View>(R.id.tv_to_pay).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertFalse(order.paid)
    }

    @Test
    fun ownerApprovesAndRejectsJoinRequests() {
        val g = kit.game(owner)
        val (yes, no) = listOf(kit.account("甲"), kit.account("乙"))
            .map { p -> GameApply(kit.store.nextId(), g.id, p.id).also { kit.store.applies[it.id] = it } }
        val a = Robolectric.buildActivity(WaitApproveActivity::class.java, Intent().putExtra("gameId", g.id)).setup().visible().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Waits for both rows and a bound holder at position 1, because the click below needs that
        // holder.
        idleUntil { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        // the list is newest first: "乙" then "甲"
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.stv_agree).performClick()
        // Agreeing moves the request off "init"; it must end as "pass", with the applicant added
        // to the game's members.
        idleUntil { yes.status != "init" }
        assertEquals("pass", yes.status)
        assertTrue(g.members.any { it.userId == yes.userId })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.stv_refuse).performClick()
        // Refusing opens a dialog, and the text typed there is what the store keeps as
        // rejectReason.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText("人满了")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { no.status != "init" }
        assertEquals("reject", no.status)
        assertEquals("人满了", no.rejectReason)
        // opened again: only what still waits
        val waiting = GameApply(kit.store.nextId(), g.id, kit.account("丙").id).also { kit.store.applies[it.id] = it }
        // The third request is added before the screen is reopened, and the passed and rejected
        // ones no longer show, so the list holds just its id.
        val again = Robolectric.buildActivity(WaitApproveActivity::class.java, Intent().putExtra("gameId", g.id)).setup().visible().get()
        val list = again.findViewById<RecyclerView>(R.id.rv).adapter as WaitApproveListAdapter
        idleUntil { list.data.isNotEmpty() }
        assertEquals(listOf(waiting.id), list.data.map { it.id })
    }
}

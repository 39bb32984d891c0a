/*
 * Robolectric tests of the game-creation screen with a GameTestKit that supplies a shop, a room
 * and a store of games and orders. Before every test an owner account is signed in. Each test
 * builds CreateGameActivity either from a shop-room intent, from an empty intent, or from an
 * existing game for editing. Hours are picked through the time dialog's nested lists, and the test
 * then checks the created or edited game, the order and the started pay screen. The shop and room
 * pickers are separate activities, and their results are fed back into the creation screen by
 * hand.
 */
package com.pelvilin.scriptkilluser.game

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.uiframework.widget.CommonLableLayout
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.idleUntil
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.ui.CreateGameActivity
import com.pelvilin.scriptkilluser.game.ui.SelectBusinessActivity
import com.pelvilin.scriptkilluser.game.ui.SelectRoomActivity
import com.pelvilin.scriptkilluser.game.ui.ToPayActivity
import com.pelvilin.scriptkilluser.utils.SELECT_CITY
import com.pelvilin.scriptkilluser.view.NumberPickerView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateGameScreensTest {
    private lateinit var kit: GameTestKit

    @Before
    fun start() {
        kit = GameTestKit()
        // The signed-in owner is the account that creates or edits every game below.
        kit.signIn(kit.account("房主"))
    }

    @After
    fun stop() = kit.stop()

    /**
     * visible() attaches the window, so dialogs and list layout behave as they would on screen.
     */
    private fun create(intent: Intent) =
        Robolectric.buildActivity(CreateGameActivity::class.java, intent).setup().visible().get()

    /**
     * Starts creation from a shop room. The room's time, minimum head count and unit price are
     * passed as strings inside BusinessRoomBean.
     */
    private fun fromShop(): CreateGameActivity = create(
        Intent().putExtra("merchantId", kit.shop.id).putExtra("merchantName", kit.shop.merchantName)
            .putExtra("room", BusinessRoomBean(kit.room.id, kit.room.roomName, "${kit.room.roomTime}", "", kit.shop.id, "${kit.room.peopleNumMin}", "${kit.room.unitPrice}"))
    )

    /**
     * Reads the value text shown on the right side of a labelled row, such as the chosen time,
     * shop or room.
     */
    private fun rightText(a: Activity, id: Int) = a.findViewById<CommonLableLayout>(id).getRightText().text.toString()

    /** Opens the time dialog and taps [hour] of the day [day] (0 = today); returns the dialog. */
    private fun tapHour(a: CreateGameActivity, day: Int, hour: Int): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The days list gets no layout pass by itself in the test, so it is measured at 1080 px
        // wide and laid out before view holders can be found.
        val days = (a.timeAdapter.recyclerView)
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        days.layout(0, 0, 1080, days.measuredHeight)
        // Each day's row holds its own list of hours, and the hour number is used directly as that
        // list's adapter position.
        val hours = days.findViewHolderForAdapterPosition(day)!!.itemView.findViewById<RecyclerView>(R.id.rv)
        hours.findViewHolderForAdapterPosition(hour)!!.itemView.performClick()
        return dialog
    }

    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button's work may be posted to the main looper, which is drained here
        // before any checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTimes(a: CreateGameActivity) {
        a.findViewById<View>(R.id.cl_select_time).performClick()
        // The time dialog appears asynchronously after the tap.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
    }

    @Test
    fun createGameInAShopRoomAndPayTheDeposit() {
        val a = fromShop()
        idleUntil { a.findViewById<TextView>(R.id.tv_price).text.isNotEmpty() }
        // The deposit text is shown once the room's data has loaded.
        assertEquals("保证金 ¥20", a.findViewById<TextView>(R.id.tv_price).text.toString())
        a.findViewById<EditText>(R.id.textTitle).setText("周末推理局")
        openTimes(a)
        // Day 1 at 18:00 with a four-hour span gives 18:00 to 22:00, which is the text the row
        // must end with.
        confirm(tapHour(a, 1, 18))
        assertTrue(rightText(a, R.id.cl_select_time).endsWith("18:00~22:00"))
        a.findViewById<View>(R.id.stv_create).performClick()
        // nextStartedActivity consumes the intent, so it is stored in started the first time it
        // appears.
        idleUntil { shadowOf(a).nextStartedActivity?.also { started = it } != null }
        val game = kit.store.games.values.single()
        assertEquals("周末推理局", game.title)
        // kit.at(day, hour) yields the stored timestamp form for that day and hour.
        assertEquals(kit.at(1, 18), game.startTime)
        assertEquals(kit.at(1, 22), game.endTime)
        assertEquals("${kit.room.peopleNumMin}", "${game.peopleNum}")
        assertEquals(ToPayActivity::class.java.name, started!!.component!!.className)
        val order = kit.store.orders[started!!.getStringExtra("orderId")]!!
        assertEquals(game.id, order.gameId)
        // Type 1 marks the pay screen as opened for a newly created game; the detail tests expect
        // 2 after getting ready and 3 after submitting.
        assertEquals(1, started!!.getIntExtra("type", 0))
    }

    /**
     * Filled by the idleUntil lambda in the first test and read back after the wait.
     */
    private var started: Intent? = null

    /** The booked-hours rule: a span that runs into a booked hour can't be picked, nor a booked hour. */
    @Test
    fun bookedHoursCannotBePicked() {
        // Another account's game on the same room is booked first, which occupies hours on day 1.
        kit.game(kit.account("别人"))
        val a = fromShop()
        openTimes(a)
        // Starting at 12, the four-hour span runs into the booked hours, so the pick is refused
        // with a toast.
        val dialog = tapHour(a, 1, 12)
        assertEquals("空闲时间不足4小时，请选择其他时间段", ShadowToast.getTextOfLatestToast())
        // Hour 15 is itself booked, so nothing is selected. Confirming then asks for a time and
        // leaves the row empty.
        tapHour(a, 1, 15)
        confirm(dialog)
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast())
        assertEquals("", rightText(a, R.id.cl_select_time))

        // the last of the days: a span running past its end can't be picked, one within it can
        val last = a.timeAdapter.data.size - 1
        // 21 plus four hours reaches 25, past that day's end, so the pick is refused.
        tapHour(a, last, 21)
        assertEquals("空闲时间不足4小时，请选择其他时间段", ShadowToast.getTextOfLatestToast())
        confirm(tapHour(a, last, 10))
        assertTrue(rightText(a, R.id.cl_select_time).endsWith("10:00~14:00"))
    }

    @Test
    fun pickShopAndRoomThroughTheirLists() {
        // The selected city is stored as JSON carrying the shop's city code before the screen is
        // built.
        MMKV.defaultMMKV().putString(SELECT_CITY, "{\"ccode\":\"${kit.shop.cityCode}\"}")
        val a = create(Intent())
        a.findViewById<View>(R.id.cl_select_business).performClick()
        val toShops = shadowOf(a).nextStartedActivityForResult
        // The shop list is started for result with request code 10, and the room list with 11.
        assertEquals(10, toShops.requestCode)
        val shops = Robolectric.buildActivity(SelectBusinessActivity::class.java, toShops.intent).setup().visible().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.rv)
        idleUntil { shopList.findViewHolderForAdapterPosition(0) != null }
        shopList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shops.isFinishing)
        // Activities built separately by Robolectric don't deliver results to each other, so the
        // shop screen's result code and intent are passed to the creation screen here.
        shadowOf(a).receiveResult(toShops.intent, shadowOf(shops).resultCode, shadowOf(shops).resultIntent)
        assertEquals(kit.shop.merchantName, rightText(a, R.id.cl_select_business))

        a.findViewById<View>(R.id.cl_select_room).performClick()
        val toRooms = shadowOf(a).nextStartedActivityForResult
        assertEquals(11, toRooms.requestCode)
        val rooms = Robolectric.buildActivity(SelectRoomActivity::class.java, toRooms.intent).setup().visible().get()
        val roomList = rooms.findViewById<RecyclerView>(R.id.rv)
        idleUntil { roomList.findViewHolderForAdapterPosition(0) != null }
        roomList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(a).receiveResult(toRooms.intent, shadowOf(rooms).resultCode, shadowOf(rooms).resultIntent)
        // The room is looked up by the name now shown. The head-count picker must then start at
        // that room's minimum.
        val room = kit.store.rooms.values.first { it.roomName == rightText(a, R.id.cl_select_room) }
        assertEquals(room.peopleNumMin, a.findViewById<NumberPickerView>(R.id.view_number).getNum())
    }

    @Test
    fun editAGameSavesItAndCloses() {
        val me = kit.store.accounts.values.first()
        val g = kit.game(me)
        // With gameId and gameBean extras, the screen opens in edit mode, prefilled from the bean.
        val a = create(
            Intent().putExtra("gameId", g.id).putExtra("gameBean", GameBean(
                id = g.id, title = g.title, merchantId = kit.shop.id, merchantName = kit.shop.merchantName,
                merchantRoomId = kit.room.id, roomName = kit.room.roomName, roomTime = "${kit.room.roomTime}",
                minRoomPeople = kit.room.peopleNumMin, peopleNum = 7, startTime = g.startTime, endTime = g.endTime, tag = "推理,新手"
            ))
        )
        assertEquals(g.title, a.findViewById<EditText>(R.id.textTitle).text.toString())
        a.findViewById<EditText>(R.id.textTitle).setText("改过的局")
        a.findViewById<View>(R.id.stv_create).performClick()
        idleUntil { a.isFinishing }
        // The kit hands back the stored Game object, so the saved edit shows on g itself.
        assertEquals("改过的局", g.title)
        assertEquals(7, g.peopleNum)
        assertEquals("推理,新手", g.tag)
        // Saving an edit must not add a second game.
        assertFalse(kit.store.games.size > 1)
    }
}

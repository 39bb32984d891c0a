/*
 * Drives the one-to-one chat details screen against a StubBackend and the LeanCloud stub, and
 * checks the card-send and voice-tip dialogs on a plain activity. The test class registers on the
 * default EventBus for each test, so every Message posted is copied into messages for later
 * checks. Each switch change is checked in three places: the server's per-pair config array, the
 * local chat config read through config(), and the Message the screen posts.
 */
package com.pelvilin.module_im.chat

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ch.ielse.view.SwitchView
import com.aigestudio.wheelpicker.WheelPicker
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.view.VoiceTipsDialog
import com.pelvilin.scriptkilluser.app.idleUntil
import com.torvavex.stub.backend.ImApi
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

@RunWith(RobolectricTestRunner::class)
class ChatP2PDetailsTest {
    private lateinit var backend: StubBackend
    private val messages = ArrayList<Message>()

    /**
     * Keeps a copy made with Message.obtain, not the posted instance itself.
     */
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
        System.clearProperty("torvavex.api.address")
    }

    /**
     * Returns the cached config only if queryChatConfig calls back before returning; otherwise it
     * returns null.
     */
    private fun config(userId: String): IMChatConfig? {
        var config: IMChatConfig? = null
        LCChatConfigCacheHelp.getInstance(null).queryChatConfig(userId) { c, _ -> config = c }
        return config
    }

    @Test
    fun switchesAndTimedClearReachTheServerAndTheChat() {
        val me = signIn(backend)
        val conversationId = receive(me, "pd", "在吗")
        val server = ImApi.state(backend.store).configs
        // The array's three positions follow the switches: the first is preset to 1 here and shows
        // as the top switch, the second flips on the do-not-disturb click, and the third flips on
        // the timed clear.
        server[me to "pd"] = intArrayOf(1, 0, 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatP2PDetailsActivity::class.java)
            .putExtra("conversation_id", conversationId).putExtra("conversation_receive_id", "pd")
            .putExtra("conversation_name", "用户pd").putExtra("remark_nickname", "")
        val activity = Robolectric.buildActivity(ChatP2PDetailsActivity::class.java, intent).setup().get()
        val top = activity.findViewById<SwitchView>(R.id.sv_top_chat)
        // Waits until the screen has loaded the server config and opened the top switch.
        idleUntil { top.isOpened }
        assertEquals("用户pd", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(1, config("pd")?.topStatus)

        activity.findViewById<View>(R.id.sv_disturb).performClick()
        // Waits for the server write, then idles the main looper so the screen's UI update and
        // event post run before the checks.
        idleUntil { server[me to "pd"]?.get(1) == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 1, 0), server[me to "pd"]!!.toList())
        assertEquals(1, config("pd")?.disturbStatus)
        // The last disturb Message carries a Bundle naming the conversation.
        val disturb = messages.last { it.what == R.id.notifyDisturb }.obj as android.os.Bundle
        assertEquals(conversationId, disturb.getString("conversation_id"))
        assertTrue(activity.findViewById<SwitchView>(R.id.sv_disturb).isOpened)

        // timed clear: the dialog's wheel picks "10秒"; the screenshot switch turns on with it
        activity.findViewById<View>(R.id.ll_timer_clear).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Position 2 is the "10秒" entry; the server stores 1 for it, while the local config and
        // the posted Message carry 10.
        dialog.findViewById<WheelPicker>(R.id.wheelPicker).setSelectedItemPosition(2)
        dialog.findViewById<View>(R.id.tv_finish).performClick()
        idleUntil { server[me to "pd"]?.get(2) == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("10秒", activity.findViewById<TextView>(R.id.tv_timer_clear).text.toString())
        assertEquals(10, config("pd")?.timerClearStatus)
        assertEquals(10, messages.last { it.what == R.id.notifyTimerClear }.obj)
        // Choosing a timed clear also turns the screenshot switch on.
        assertTrue(activity.findViewById<SwitchView>(R.id.sv_screenshot).isOpened)
    }

    @Test
    fun cardSendDialogSendsTheRemark() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var sent: String? = null
        val dialog = CardSendDialog(activity).setNickName("小明").setCardName("[个人名片]小红")
            .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                override fun onSend(value: String?) { sent = value }
            })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("小明", dialog.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        val remark = dialog.findViewById<EditText>(R.id.et_remark)
        remark.setText("写错了")
        // The clear icon empties the remark field.
        dialog.findViewById<View>(R.id.iv_clear).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", remark.text.toString())
        remark.setText("一起玩")
        // Confirm hands the remark text to onSend and closes the dialog.
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("一起玩", sent)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun voiceTipsDialogTellsHowToCancel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = VoiceTipsDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = dialog.findViewById<TextView>(R.id.tv_tips)
        assertEquals("手指上滑，取消发送", tips.text.toString())
        val animation = dialog.findViewById<ImageView>(R.id.img_voice_tip).drawable as AnimationDrawable
        assertTrue(animation.isRunning)
        // Releasing with setPressed(false) switches the tip to the other text.
        dialog.setPressed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("松开手指，取消发送", tips.text.toString())
        // Cancelling the dialog stops the animation.
        dialog.cancel()
        assertFalse(animation.isRunning)
    }
}

/*
 * Long-press menu for a chat message, built fresh on each show as a dark horizontal row of text
 * items. Each item dismisses the popup and then calls the matching Listener method. Copy appears
 * only for text messages, delete appears every time, and recall appears only for the user's own
 * messages sent less than RECALL_TIME_LIMIT ago. The popup takes focus, gets a transparent
 * background and drops below the anchor.
 */
package com.pelvilin.module_im.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * 长按消息的菜单：复制（文字）、删除、撤回（自己 2 分钟内发出的消息）
 */
class MessageLongClickWindow(private val context: Context) : PopupWindow(context) {

    /**
     * When null, the items only dismiss the popup.
     */
    var listener: Listener? = null

    interface Listener {
        fun onCopy()
        fun onDelete()
        fun onRecall()
    }

    fun show(anchor: View, model: ChatMsgItemViewModel) {
        val menu = LinearLayout(context)
        menu.setBackgroundColor(Color.parseColor("#4C4C4C"))
        // Local helper: each click closes the popup before running the item's action.
        fun item(text: String, action: () -> Unit) = menu.addView(TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setPadding(30, 20, 30, 20)
            setOnClickListener { dismiss(); action() }
        })
        if (model.chatType.get() == ChatMsgType.TXT) item("复制") { listener?.onCopy() }
        item("删除") { listener?.onDelete() }
        // Checked only when the menu opens: a message released 90000 ms ago passes (90000 <
        // 120000), one released 150000 ms ago does not.
        if (model.isMineMsg.get() && System.currentTimeMillis() - model.releaseTime < RECALL_TIME_LIMIT) {
            item("撤回") { listener?.onRecall() }
        }
        contentView = menu
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAsDropDown(anchor, 0, 0, Gravity.START)
    }

    companion object {
        /** 消息发出 2 分钟内可撤回 */
        const val RECALL_TIME_LIMIT = 120000L
    }
}

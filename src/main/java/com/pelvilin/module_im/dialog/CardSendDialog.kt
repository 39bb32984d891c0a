/*
 * Shows a centered dialog that previews a card before it is sent and collects an optional remark.
 * The four observable fields feed the layout through its viewModel variable, so the chained
 * setters change the displayed text. Clicks in the layout come back through onViewClick. Confirm
 * hands the current remark to the registered listener and then dismisses the dialog, while cancel
 * only dismisses it.
 */
package com.pelvilin.module_im.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogCardSendBinding

class CardSendDialog(context: Context) : BaseDialog(context, Gravity.CENTER), OnBindClickListener {

    var avatar: ObservableField<String> = ObservableField()
    var nickName: ObservableField<String> = ObservableField()
    var cardName: ObservableField<String> = ObservableField()
    /**
     * Starts out null until something sets it. The clear button resets it to an empty string, and
     * confirm reads it.
     */
    var remark: ObservableField<String> = ObservableField()

    var mListener: OnCardClickListener? = null
    private var binding: DialogCardSendBinding? = null

    init {
        // DataBindingUtil.bind returns a nullable binding, which is why every later access goes
        // through binding?.
        binding = DataBindingUtil.bind(View.inflate(context, R.layout.dialog_card_send, null))
        // Setting this dialog as both viewModel and listener lets layout expressions read the
        // fields and send clicks to onViewClick.
        binding?.viewModel = this
        binding?.listener = this

        setView(binding?.root)
        // The width is 80% of the screen, so a 1080 px screen gives 864 px, and the height wraps
        // the content. window!! expects the dialog to have a window by the time it is constructed.
        window!!.setLayout((ScreenUtils.getScreenWidth(context) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setAvatar(a: String): CardSendDialog {
        avatar.set(a)
        return this
    }

    fun setNickName(nick: String): CardSendDialog {
        nickName.set(nick)
        return this
    }

    fun setCardName(card: String): CardSendDialog {
        cardName.set(card)
        return this
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> remark.set("")
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // The remark can be null if it was never set. With no listener registered, nothing
                // is sent but the dialog still dismisses.
                mListener?.onSend(remark.get())
                dismiss()
            }
        }
    }

    interface OnCardClickListener {
        fun onSend(value: String?)
    }

    fun setOnCardClickListener(listener: OnCardClickListener): CardSendDialog {
        mListener = listener
        return this
    }

    /**
     * Reports a width that is not full. The actual width comes from the setLayout call in init.
     */
    override fun getWidthIsFull(): Boolean {
        return false
    }

}

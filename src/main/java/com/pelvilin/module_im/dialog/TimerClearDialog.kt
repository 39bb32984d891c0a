/*
 * Shows a full-width bottom dialog with a wheel picker. The caller loads the options with setList,
 * can preselect one with setCurrentItem, and gets the chosen string through OnFinishClickListener
 * when finish is tapped. Cancel and a touch outside the dialog both dismiss it without any
 * callback. Each setter returns the dialog, so calls can be chained before show().
 */
package com.pelvilin.module_im.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogSelectClearTimerBinding

class TimerClearDialog(context: Context) : BaseDialog(context, Gravity.BOTTOM) {

    private var binding: DialogSelectClearTimerBinding? = null
    private var onItemClickListener: OnFinishClickListener? = null

    init {
        val view = View.inflate(context, R.layout.dialog_select_clear_timer, null)
        binding = DataBindingUtil.bind(view)
        setView(view)
        setCanceledOnTouchOutside(true)

        binding?.tvCancel?.click {
            dismiss()
        }

        binding?.tvFinish?.click {
            // Reads the item at the picker's current position and falls back to index 0 if the
            // picker is missing. If there is no data, the result is an empty string. For example,
            // with the list ["1h","1d"] and the picker at position 1, the result is "1d".
            val content = binding?.wheelPicker?.data?.get(if (binding != null && binding?.wheelPicker != null) binding?.wheelPicker!!.currentItemPosition else 0)
                    ?: ""
            // toString turns the item stored in the picker's data into the String the listener
            // expects.
            onItemClickListener?.onResult(content.toString())
            dismiss()
        }

        binding?.wheelPicker?.setOnItemSelectedListener { picker, data, position ->

        }
    }

    fun setList(list: MutableList<String>): TimerClearDialog {
        binding?.wheelPicker?.data = list
        return this
    }

    fun setCurrentItem(position: Int): TimerClearDialog {
        binding?.wheelPicker?.setSelectedItemPosition(position)
        return this
    }

    override fun getWidthIsFull(): Boolean {
        return true
    }

    interface OnFinishClickListener {
        fun onResult(content: String)
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnFinishClickListener(onFinishClickListener: OnFinishClickListener): TimerClearDialog {
        this.onItemClickListener = onFinishClickListener
        return this
    }

}

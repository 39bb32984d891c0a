/*
 * Bottom dialog that lists strings in a vertical RecyclerView. Tapping a row reports its position
 * to the listener and then closes the dialog, while the cancel text only closes it. Setters return
 * the dialog so setList and setOnItemClickListener can be chained before showing.
 */
package com.pelvilin.app.uiframework.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceNewBinding
import com.pelvilin.app.uiframework.util.click

class BottomChoiceDialog(context: Context) : BaseDialog(context, Gravity.BOTTOM) {

    private var adapter: ItemAdapter? = null

    private var onItemClickListener: OnItemClickListener? = null

    init {
        val view = View.inflate(context, R.layout.dialog_bottom_choice_new, null)
        val dialogLayoutBinding = DataBindingUtil.bind<DialogBottomChoiceNewBinding>(view)
        setView(view)
        setCanceledOnTouchOutside(true)

        dialogLayoutBinding?.rv?.layoutManager = LinearLayoutManager(context)
        adapter = ItemAdapter()
        dialogLayoutBinding?.rv?.adapter = adapter
        dialogLayoutBinding?.txtDialogChoiceCancel?.click {
            dismiss()
        }
        // The listener is read at click time, so it can be set after construction. With no
        // listener set, a tap still dismisses the dialog.
        adapter?.setOnItemClickListener { _, _, position ->
            onItemClickListener?.onItemClick(position)
            dismiss()
        }
    }

    /**
     * Replaces the adapter's rows. The indices reported to the listener are positions in this
     * list.
     */
    fun setList(list: List<String>): BottomChoiceDialog {
        adapter?.setList(list)
        return this
    }

    fun interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): BottomChoiceDialog {
        this.onItemClickListener = onItemClickListener
        return this
    }

    override fun getWidthIsFull(): Boolean {
        return true
    }
}

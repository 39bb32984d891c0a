/*
 * Bottom dialog that shows icon-and-title items in a grid with spanCount columns. A tap reports
 * the item's type string rather than its position, then dismisses the dialog, and the cancel text
 * only dismisses it. Setters return the dialog so calls can be chained.
 */
package com.pelvilin.app.uiframework.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceHorizontalBinding
import com.pelvilin.app.uiframework.util.click

class BottomChoiceHorizontalDialog(context: Context, spanCount: Int) :
    BaseDialog(context, Gravity.BOTTOM) {
    private var adapter: IconItemAdapter? = null

    private var onItemClickListener: OnItemClickListener? = null

    init {
        val view = View.inflate(context, R.layout.dialog_bottom_choice_horizontal, null)
        val dialogLayoutBinding = DataBindingUtil.bind<DialogBottomChoiceHorizontalBinding>(view)
        setView(view)
        setCanceledOnTouchOutside(true)
        adapter = IconItemAdapter()
        dialogLayoutBinding?.rv?.layoutManager = GridLayoutManager(context, spanCount)
        dialogLayoutBinding?.rv?.adapter = adapter
        dialogLayoutBinding?.txtDialogChoiceCancel?.click {
            dismiss()
        }
        // The tapped item is looked up in the adapter's current data, so the reported type always
        // comes from the list set most recently.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as IconItemBean
            onItemClickListener?.onItemClick(item.type)
            dismiss()
        }
    }

    /**
     * setList and notifyList both replace the adapter data with the given list in the same way.
     */
    fun setList(list: MutableList<IconItemBean>): BottomChoiceHorizontalDialog {
        adapter?.setNewData(list)
        return this
    }

    fun notifyList(list: MutableList<IconItemBean>): BottomChoiceHorizontalDialog {
        adapter?.setNewData(list)
        return this
    }

    /**
     * type is the key passed to the listener; icon is a drawable resource id drawn above the
     * title.
     */
    class IconItemBean(var type: String, var icon: Int, var title: String)

    interface OnItemClickListener {
        fun onItemClick(type: String)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): BottomChoiceHorizontalDialog {
        this.onItemClickListener = onItemClickListener
        return this
    }

    override fun getWidthIsFull(): Boolean {
        return true
    }
}

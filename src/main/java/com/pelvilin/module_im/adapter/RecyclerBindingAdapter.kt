/*
 * Binds a RecyclerView's item layout, item models, click listener and decoration from layout
 * attributes. Each binding evaluation creates a quick adapter whose rows get their model and
 * listener through data binding. It installs the decoration only once, attaches the adapter, and
 * then hands over the list.
 */
package com.pelvilin.module_im.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.module_im.BR
import com.pelvilin.app.uiframework.base.bean.AbsViewModel
import com.pelvilin.app.uiframework.base.listener.OnViewModelClickListener
import kotlin.jvm.JvmStatic

object RecyclerBindingAdapter {
    /**
     * With requireAll false, any subset of these attributes triggers the call; an omitted
     * itemLayout arrives as 0 and omitted objects as null.
     */
    @BindingAdapter(
        value = ["itemLayout", "itemModels", "itemListener", "itemDecoration"],
        requireAll = false
    )
    @JvmStatic
    fun <VM : AbsViewModel> onAdapterBinding(
        view: RecyclerView,
        itemLayout: Int,
        itemModels: List<VM>?,
        listener: OnViewModelClickListener<VM>?,
        itemDecoration: androidx.recyclerview.widget.RecyclerView.ItemDecoration?
    ) {
        // Each binding call builds and installs a fresh adapter; convert hands each row's data
        // binding its item model and the click listener.
        val adapter = object : BaseQuickAdapter<VM, BaseViewHolder>(itemLayout) {
            override fun convert(helper: BaseViewHolder, item: VM) {
                // The apply block runs only when binding the row's root view yields a binding
                // object.
                helper.itemView?.let { DataBindingUtil.bind<ViewDataBinding>(it) }?.apply {
                    // The row layout must declare variables named viewModel and listener, or these
                    // assignments have no effect.
                    setVariable(BR.viewModel, item)
                    setVariable(BR.listener, listener)
                }
            }
        }

        // Every re-evaluation calls this method again, so the decoration is added only while the
        // view has none; otherwise repeated bindings would stack duplicate spacing, and any later,
        // different decoration is ignored.
        if (view.itemDecorationCount == 0 && itemDecoration != null) {
            view.addItemDecoration(itemDecoration!!)
        }

        view.adapter = adapter
        // The data is supplied after the adapter is attached, so the rows are laid out from the
        // new list.
        adapter.setNewData(itemModels as MutableList<VM>?)
    }
}

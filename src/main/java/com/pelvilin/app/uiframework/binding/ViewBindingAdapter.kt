/*
 * Binding adapters that let layouts set a view's visibility with isShow and its selected state
 * with isSelect.
 */
package com.pelvilin.app.uiframework.binding

import android.view.View
import androidx.databinding.BindingAdapter

object ViewBindingAdapter {
    /** Shown when true, gone when false. */
    @BindingAdapter("isShow")
    @JvmStatic
    fun onShowBinding(view: View, isShow: Boolean) {
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @BindingAdapter("isSelect")
    @JvmStatic
    fun onSelectBinding(view: View, isSelect: Boolean) {
        // The selected state switches selector drawables and colour lists.
        view.isSelected = isSelect
    }
}

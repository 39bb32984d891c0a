/*
 * Data binding adapters for TextView: a bold toggle, compound drawables given as resource ids, and
 * two-part text with a bold second part. Each is marked JvmStatic so generated binding code can
 * call it as a static method.
 */
package com.pelvilin.app.uiframework.binding.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object TextViewBindingAdapter {
    @BindingAdapter("isBold")
    @JvmStatic
    fun onTextStyleAdapter(view: TextView, isBold: Boolean = true) {
        view.setTypeface(
            when {
                // Uses the default typeface, so binding isBold replaces any custom font with the
                // system default in bold or normal style.
                isBold -> Typeface.defaultFromStyle(Typeface.BOLD)
                else -> Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // 功能区
    ///////////////////////////////////////////////////////////////////////////
    @BindingAdapter(
        requireAll = false,
        value = ["iconStart", "iconEnd", "iconTop", "iconBottom"]
    )
    @JvmStatic
    fun onTextIconBinding(
        txtView: TextView,
        iconStart: Int? = 0,
        iconEnd: Int? = 0,
        iconTop: Int? = 0,
        iconBottom: Int? = 0
    ) {
        // A null or 0 id means no icon on that side; any other value is loaded as a drawable
        // resource.
        val drawableStart = when ((iconStart ?: 0)) {
            0 -> null
            else -> ContextCompat.getDrawable(txtView.context, iconStart ?: 0)
        }
        val drawableEnd = when ((iconEnd ?: 0)) {
            0 -> null
            else -> ContextCompat.getDrawable(txtView.context, iconEnd ?: 0)
        }
        val drawableTop = when ((iconTop ?: 0)) {
            0 -> null
            else -> ContextCompat.getDrawable(txtView.context, iconTop ?: 0)
        }
        val drawableBottom = when ((iconBottom ?: 0)) {
            0 -> null
            else -> ContextCompat.getDrawable(txtView.context, iconBottom ?: 0)
        }
        // Bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, uses whatever bounds each drawable already has; here each drawable is sized to
        // its minimum width and height.
        drawableStart?.setBounds(
            0,
            0,
            drawableStart.minimumWidth,
            drawableStart.minimumHeight
        )
        drawableEnd?.setBounds(
            0,
            0,
            drawableEnd.minimumWidth,
            drawableEnd.minimumHeight
        )
        drawableTop?.setBounds(
            0,
            0,
            drawableTop.minimumWidth,
            drawableTop.minimumHeight
        )
        drawableBottom?.setBounds(
            0,
            0,
            drawableBottom.minimumWidth,
            drawableBottom.minimumHeight
        )
        // Arguments go in the order left, top, right, bottom, so start and end map to left and
        // right whatever the layout direction.
        txtView.setCompoundDrawables(drawableStart, drawableTop, drawableEnd, drawableBottom)
    }

    /**
     * 加粗显示
     */
    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = ["txtNormal", "txtBold"]
    )
    fun onTextBoldBinding(
        button: TextView,
        txtNormal: String?,
        txtBold: String?
    ) {
        // Both parts are required; if either is missing, the view's current text is left
        // unchanged.
        if (txtNormal == null || txtBold == null) return
        val spanStr = SpannableString(txtNormal + txtBold)
        // The bold span starts where txtNormal ends. With "Price " and "42" it covers indices 6 to
        // 8, which is only "42".
        spanStr.setSpan(StyleSpan(Typeface.BOLD), txtNormal.length, spanStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        button.text = spanStr
    }
}

/*
 * A text view styled as a white-on-red oval badge, which stays hidden until showBadge is given a
 * positive count.
 */
package com.pelvilin.scriptkilluser.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread count on the messages tab: a red dot with the number, hidden at zero.
 */
class BadgeView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val bg = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#FFFF5745"))
    }

    init {
        background = bg
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        visibility = GONE
    }

    /**
     * Adds a white ring of px pixels around the oval and returns this for chaining.
     */
    fun setBorderWidth(px: Int): BadgeView {
        bg.setStroke(px, Color.WHITE)
        return this
    }

    fun showBadge(count: Int): BadgeView {
        // Counts above 99 show as "99+", so 120 shows "99+" and 5 shows "5"; zero or a negative
        // count hides the badge.
        text = if (count > 99) "99+" else count.toString()
        visibility = if (count > 0) VISIBLE else GONE
        return this
    }
}

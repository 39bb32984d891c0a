/*
 * Looks up strings, colours, drawables, dimensions and animations by resource id through the
 * application context from Tools, so callers need no Context of their own; an unknown id throws
 * Resources.NotFoundException.
 */
package com.pelvilin.app.uiframework.util

import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat

/**
 * Resource look-ups on the application context.
 */
object ResUtils {
    @JvmStatic
    fun getString(id: Int): String = Tools.getContext().getString(id)

    @JvmStatic
    fun getStringArray(id: Int): Array<String> = Tools.getContext().resources.getStringArray(id)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(Tools.getContext(), id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(Tools.getContext(), id)

    /**
     * Rounds the dimension to whole pixels, giving at least 1 pixel for any non-zero size.
     */
    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = Tools.getContext().resources.getDimensionPixelSize(id)

    /**
     * Truncates the dimension to whole pixels instead of rounding, so 0.6px gives 0.
     */
    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = Tools.getContext().resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getAnim(id: Int): Animation = AnimationUtils.loadAnimation(Tools.getContext(), id)
}

/*
 * Kotlin extension shortcuts for view clicks, visibility, margins and size, plus a colour lookup
 * on any Context.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Sets the four margins in pixels; a view without margin layout params is left unchanged.
 */
fun View.margin(left: Int, top: Int, right: Int, bottom: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(left, top, right, bottom)
    // Assigning layoutParams back makes the view request a new layout, so the margins take effect.
    layoutParams = lp
}

fun View.width(width: Int) {
    // A view without params gets new plain ones with the other side wrapping content; these carry
    // no margins.
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.width = width
    layoutParams = lp
}

fun View.height(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
    lp.height = height
    layoutParams = lp
}

fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

/*
 * Groups the cities by index letter, using its own GaoDeCityIIndexBarDataHelper over the list it
 * was given. Tags are looked up by adapter position, so that list must be in the same order as the
 * adapter. getItemOffsets reserves a 28dp gap above each group's first item, and onDraw paints
 * that group's letter into the gap. onDrawOver paints the first visible item's letter at the very
 * top, so the current group's header stays pinned while scrolling.
 */
package com.pelvilin.scriptkilluser.home.city.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.scriptkilluser.home.city.bean.CityModel

/**
 * Draws the index letter as a header above the first city of each letter, and keeps the current
 * letter's header at the top of the list.
 */
class SuspensionDecoration(context: Context, private val cities: List<CityModel>) : RecyclerView.ItemDecoration() {
    private val helper = GaoDeCityIIndexBarDataHelper()
    private val height = (context.resources.displayMetrics.density * 28).toInt()
    private val padding = context.resources.displayMetrics.density * 15
    private val bg = Paint().apply { color = Color.parseColor("#FFF5F5F5") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        textSize = context.resources.displayMetrics.scaledDensity * 13
    }

    /**
     * Out-of-range positions, including RecyclerView.NO_POSITION (-1), give null instead of
     * throwing.
     */
    private fun tag(position: Int) = cities.getOrNull(position)?.let { helper.getTag(it) }

    /**
     * A group starts at position 0 or where the tag differs from the previous item's; for example,
     * tags A, A, B start groups at 0 and 2.
     */
    private fun startsGroup(position: Int) = position == 0 || tag(position) != tag(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child without an adapter position (-1), or beyond the list, gets no gap.
        if (position >= 0 && position < cities.size && startsGroup(position)) outRect.set(0, height, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position >= 0 && position < cities.size && startsGroup(position)) {
                // The header fills the gap reserved by getItemOffsets, from height above the
                // child's top down to it; the tag is non-null because the position was
                // range-checked.
                header(c, parent, child.top - height, tag(position)!!)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        // This is drawn at top 0 after the items, so it covers whatever lies beneath; it stays
        // fixed there rather than being pushed up by the next group's header.
        tag(parent.getChildAdapterPosition(first))?.let { header(c, parent, 0, it) }
    }

    private fun header(c: Canvas, parent: RecyclerView, top: Int, letter: String) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + height).toFloat(), bg)
        // The letter starts 15dp from the left and is vertically centred in the 28dp band, using
        // the same baseline arithmetic as IndexBar.
        c.drawText(letter, padding, top + height / 2f - (text.descent() + text.ascent()) / 2, text)
    }
}

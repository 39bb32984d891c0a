/*
 * Draws its letters evenly down the view and maps a touch's y position to one letter. The letters
 * are either A–Z plus '#', or, with setNeedRealIndex(true), the distinct tags of the cities.
 * needRealIndex and alreadySorted are read only inside setmSourceDatas, so their setters must be
 * called before it. A touched letter is looked up in this bar's own city list, and the layout
 * manager scrolls that position to the top.
 */
package com.pelvilin.scriptkilluser.home.city

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.pelvilin.scriptkilluser.home.city.helper.GaoDeCityIIndexBarDataHelper

/**
 * The letter bar beside the city list: touching a letter shows it in the hint view and scrolls the
 * list to the first city of that letter.
 */
class IndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var hint: TextView? = null
    private var dataHelper = GaoDeCityIIndexBarDataHelper()
    private var needRealIndex = false
    private var alreadySorted = false
    private var layoutManager: LinearLayoutManager? = null
    private var cities: List<CityModel> = emptyList()
    /**
     * There are 27 default entries, 'A' to 'Z' and then '#', matching the tags
     * GaoDeCityIIndexBarDataHelper.getTag can return.
     */
    private var letters: List<String> = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF666666")
        // This is 11sp: scaledDensity makes the text follow the user's font-size setting.
        textSize = context.resources.displayMetrics.scaledDensity * 11
        textAlign = Paint.Align.CENTER
    }

    fun setmPressedShowTextView(view: TextView?): IndexBar = apply { hint = view }

    fun setDataHelper(helper: GaoDeCityIIndexBarDataHelper): IndexBar = apply { dataHelper = helper }

    /** true: only the letters that the cities have; false: the whole alphabet. */
    fun setNeedRealIndex(need: Boolean): IndexBar = apply { needRealIndex = need }

    fun setSourceDatasAlreadySorted(sorted: Boolean): IndexBar = apply { alreadySorted = sorted }

    fun setmLayoutManager(manager: LinearLayoutManager?): IndexBar = apply { layoutManager = manager }

    fun setmSourceDatas(list: List<CityModel>): IndexBar = apply {
        // sortedBy is stable, so cities with the same letter keep their given order; '#' (code 35)
        // compares below 'A', so cities tagged '#' come first.
        cities = if (alreadySorted) list else list.sortedBy { dataHelper.getTag(it) }
        // Only letters that are present are kept, in list order; for example, cities tagged B, B,
        // S give the letters [B, S].
        if (needRealIndex) letters = dataHelper.getIndexTags(cities)
    }

    /** The position of the first city with [letter], or -1. */
    fun positionOf(letter: String): Int = cities.indexOfFirst { dataHelper.getTag(it) == letter }

    override fun onDraw(canvas: Canvas) {
        // Each letter gets an equal slot: 27 letters on a 540px-tall bar give h = 20, and letter i
        // is centred at 20*i + 10.
        val h = height.toFloat() / letters.size
        // Subtracting (descent + ascent) / 2 shifts the baseline so the glyph is vertically
        // centred on the slot's middle.
        letters.forEachIndexed { i, l -> canvas.drawText(l, width / 2f, h * i + h / 2 - (paint.descent() + paint.ascent()) / 2, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The y position is scaled to a slot index and clamped, so a drag above or below
                // the bar picks the first or last letter. For example, y = 275 on a 540px bar with
                // 27 letters gives 13.75, which becomes 13, which is 'N'.
                val letter = letters[(event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)]
                hint?.text = letter
                hint?.visibility = VISIBLE
                val position = positionOf(letter)
                // A letter with no city gives -1 and leaves the list where it is.
                if (position >= 0) layoutManager?.scrollToPositionWithOffset(position, 0)
            }
            else -> hint?.visibility = GONE
        }
        // Returning true for every action keeps the MOVE and UP events coming to this view.
        return true
    }
}

/*
 * Draws the banner's page counter as a fixed-size rounded pill, and only when the banner has at
 * least two pages.
 */
package com.pelvilin.scriptkilluser.business.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.youth.banner.indicator.BaseIndicator
import com.pelvilin.app.uiframework.util.ScreenUtils

/**
 * 数字指示器: the banner's page as "当前/总数" on a dark rounded box.
 */
class NumIndicator(context: Context) : BaseIndicator(context) {
    private val w = ScreenUtils.dp2PxInt(context, 36f)
    private val h = ScreenUtils.dp2PxInt(context, 18f)

    init {
        mPaint.textSize = ScreenUtils.dp2Px(context, 11f)
        mPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring to 0×0 when indicatorSize is 1 or less takes the indicator out of layout, so a
        // single page shows no "1/1".
        if (config.indicatorSize <= 1) setMeasuredDimension(0, 0) else setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        if (config.indicatorSize <= 1) return
        mPaint.color = Color.parseColor("#66000000")
        canvas.drawRoundRect(0f, 0f, w.toFloat(), h.toFloat(), h / 2f, h / 2f, mPaint)
        mPaint.color = Color.WHITE
        // Centres the text vertically: ascent is negative, so with h = 18 px, ascent −10 and
        // descent 3, y = 9 + 3.5 = 12.5.
        val y = h / 2f - (mPaint.descent() + mPaint.ascent()) / 2
        // currentPosition counts from zero, so the first of five pages reads 1/5.
        canvas.drawText("${config.currentPosition + 1}/${config.indicatorSize}", w / 2f, y, mPaint)
    }
}

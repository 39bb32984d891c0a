/*
 * Draws starCount stars in a row. Each star is drawn first in the empty colour and then again in
 * the fill colour, clipped from its left edge to the share of the rating that falls on it, so a
 * fractional rating shows a part-filled star. A touch turns its x position into a whole-star
 * rating through the clamping starRating setter, which redraws.
 */
package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.pelvilin.app.uiframework.R
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of stars showing a rating; touching it sets the rating in whole stars (at least 1).
 * Attributes: starCount (5), starSize (20dp), starDistance (8dp), starFillColor, starEmptyColor.
 */
class StarBarView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starPath = Path()
    private var starCount = 5
    private var starSize = 0
    private var starDistance = 0
    private var fillColor = 0
    private var emptyColor = 0

    /**
     * Clamped to 0..starCount on every set, so 7 with five stars stores 5.
     */
    var starRating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, starCount.toFloat())
            invalidate()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StarBarView)
        starCount = typedArray.getInteger(R.styleable.StarBarView_starCount, 5)
        // The defaults are dp turned into pixels: at density 2, 20dp gives 40px stars and 8dp
        // gives 16px gaps.
        starSize = typedArray.getDimensionPixelSize(R.styleable.StarBarView_starSize, (20 * density).toInt())
        starDistance = typedArray.getDimensionPixelSize(R.styleable.StarBarView_starDistance, (8 * density).toInt())
        fillColor = typedArray.getColor(R.styleable.StarBarView_starFillColor, Color.parseColor("#FFB400"))
        emptyColor = typedArray.getColor(R.styleable.StarBarView_starEmptyColor, Color.parseColor("#E0E0E0"))
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // There is one gap fewer than stars, and coerceAtLeast stops a starCount of 0 from giving
        // a negative gap count. Five 40px stars with 16px gaps need 5*40+4*16 = 264px, plus
        // padding.
        val w = starCount * starSize + (starCount - 1).coerceAtLeast(0) * starDistance + paddingLeft + paddingRight
        val h = starSize + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until starCount) {
            val left = paddingLeft + i * (starSize + starDistance).toFloat()
            buildStar(left, paddingTop.toFloat())
            paint.color = emptyColor
            canvas.drawPath(starPath, paint)
            // This is the share of star i covered by the rating: 3.5 gives 1 for stars 0 to 2, 0.5
            // for star 3 (left half filled) and 0 for star 4.
            val part = (starRating - i).coerceIn(0f, 1f)
            if (part > 0f) {
                val save = canvas.save()
                canvas.clipRect(left, paddingTop.toFloat(), left + starSize * part, paddingTop + starSize.toFloat())
                paint.color = fillColor
                canvas.drawPath(starPath, paint)
                canvas.restoreToCount(save)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val x = event.x - paddingLeft
                // Each star owns its own width plus the gap after it. With 40px stars and 16px
                // gaps, x = 70 gives ceil(1.25) = 2, and a touch left of the first star clamps to
                // 1.
                starRating = ceil(x / (starSize + starDistance)).coerceIn(1f, starCount.toFloat())
                // Only the lift performs a click, so click listeners see one click per gesture.
                if (event.action == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    /** A five-pointed star filling the starSize square at (left, top). */
    private fun buildStar(left: Float, top: Float) {
        starPath.reset()
        val r = starSize / 2f
        val cx = left + r
        val cy = top + r
        // Ten points 36° apart, starting straight up at -90° and alternating the full radius with
        // 0.4 of it, give five tips and five inner corners; the one shared path is reset for each
        // star.
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) r else r * 0.4f
            val angle = Math.toRadians(-90.0 + k * 36.0)
            val px = cx + (radius * cos(angle)).toFloat()
            val py = cy + (radius * sin(angle)).toFloat()
            if (k == 0) starPath.moveTo(px, py) else starPath.lineTo(px, py)
        }
        starPath.close()
    }
}

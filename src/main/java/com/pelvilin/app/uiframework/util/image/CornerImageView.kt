/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle whose radius is read once from XML
 * at construction.
 */
package com.pelvilin.app.uiframework.util.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelvilin.app.uiframework.R

/**
 * An ImageView whose picture is clipped to rounded corners (attribute civ_radius, default 4dp).
 */
class CornerImageView : AppCompatImageView {
    private val path = Path()
    private val rect = RectF()
    private var radius = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CornerImageView)
        // getDimension returns pixels; the fallback is 4dp scaled by density, so 12px at density
        // 3.
        radius = typedArray.getDimension(
            R.styleable.CornerImageView_civ_radius,
            4 * resources.displayMetrics.density
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on each draw from the current width and height, so it follows size
        // changes.
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Saving first and restoring to that count undoes the clip once the image is drawn, so
        // later drawing on the canvas is not clipped.
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}

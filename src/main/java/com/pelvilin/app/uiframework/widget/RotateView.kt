/*
 * Keeps the image turning about its own centre, one full turn per second without end, while the
 * view is attached and its own visibility is VISIBLE, and clears the turn otherwise. Attaching and
 * every setVisibility call go through updateRotation, which starts an animation only when none is
 * set, so repeated calls do not restart it.
 */
package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that keeps turning around its centre while it is shown (a "sending" indicator).
 */
class RotateView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private fun updateRotation() {
        // Only this view's own visibility flag is checked, so a hidden parent does not stop the
        // turn.
        if (isAttachedToWindow && visibility == View.VISIBLE) {
            if (animation == null) {
                startAnimation(RotateAnimation(
                    0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                })
            }
        } else {
            clearAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRotation()
    }

    override fun onDetachedFromWindow() {
        // Cleared before the superclass detach runs, so no animation stays set once the view
        // leaves the window.
        clearAnimation()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateRotation()
    }
}

package com.pelvilin.app.uiframework.binding.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ViewAdapter {
    /**
     * Loads url into the view cropped to a circle; placeholder shows while loading and when the
     * url is empty or fails.
     */
    @BindingAdapter(value = ["placeholderRes", "url"], requireAll = false)
    @JvmStatic
    fun loadRoundImage(imageView: ImageView, placeholder: Drawable?, url: String?) {
        Glide.with(imageView.context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder).fallback(placeholder))
            .into(imageView)
    }
}

/*
 * Loads images into ImageViews through Glide from URL strings, Uris, bitmaps and resource ids,
 * with optional sizing, placeholders, center-cropping, circle-cropping, GIF, static-bitmap and
 * blur variants. Every method returns without loading when the target view is null. Each request
 * is started with Glide.with(context), so the load is tied to that context. The sized and
 * boolean-flag overloads call the simpler overloads when their option does not apply, so those
 * fallbacks decide what a caller gets.
 */
package com.pelvilin.app.uiframework.util.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.pelvilin.app.uiframework.R

object ImageLoadUtil {

    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?) {
        if (imgView == null) return
        // String URLs are center-cropped here, unlike the plain Uri and bitmap overloads, so the
        // string fallbacks below also center-crop.
        Glide.with(context).load(url).centerCrop().into(imgView)
    }

    fun loadNormalImg(context: Context, uri: Uri?, imgView: ImageView?) {
        if (imgView == null) return
        Glide.with(context).load(uri).into(imgView)
    }

    fun loadNormalImg(context: Context, bitmap: Bitmap, imgView: ImageView?) {
        if (imgView == null) return
        Glide.with(context).load(bitmap).into(imgView)
    }

    fun loadNormalImg(context: Context, uri: Uri?, imgView: ImageView?, width: Int, height: Int) {
        if (imgView == null) return
        // The override applies only when both sizes are positive. For example, width 0 with height
        // 200 goes to the plain Uri overload, which loads at the view's own size.
        if (width > 0 && height > 0) {
            Glide.with(context).load(uri).apply(RequestOptions.overrideOf(width, height))
                .into(imgView)
        } else {
            loadNormalImg(context, uri, imgView)
        }
    }

    /**
     * When a size is zero or negative, this calls the plain string overload, so the image is
     * center-cropped and not resized.
     */
    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?, width: Int, height: Int) {
        if (imgView == null) return
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).apply(RequestOptions.overrideOf(width, height))
                .into(imgView)
        } else {
            loadNormalImg(context, url, imgView)
        }
    }

    fun loadNormalImg(
        context: Context,
        url: String?,
        imgView: ImageView?,
        placeholder: Int,
        width: Int,
        height: Int
    ) {
        if (imgView == null) return
        // The sized branch sets a placeholder but does not center-crop. The fallback goes to the
        // placeholder overload, which does center-crop.
        if (width > 0 && height > 0) {
            Glide.with(context).load(url)
                .apply(RequestOptions().placeholder(placeholder).override(width, height))
                .into(imgView)
        } else {
            loadNormalImg(context, url, imgView, placeholder)
        }
    }

    /**
     * When centerCrop is false, this calls the plain Uri overload, which applies no
     * transformation.
     */
    fun loadNormalImg(context: Context, uri: Uri?, imgView: ImageView?, centerCrop: Boolean) {
        if (imgView == null) return
        if (centerCrop) {
            Glide.with(context).load(uri).apply(RequestOptions.centerCropTransform()).into(imgView)
        } else {
            loadNormalImg(context, uri, imgView)
        }
    }

    fun loadNormalImg(context: Context, url: String?, imgView: ImageView?, centerCrop: Boolean) {
        if (imgView == null) return
        if (centerCrop) {
            Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imgView)
        } else {
            loadNormalImg(context, url, imgView)
        }
    }

    fun loadNormalImg(
        context: Context,
        url: String?,
        imgView: ImageView?,
        placeholder: Int
    ) {
        if (imgView == null) return
        Glide.with(context).load(url)
            .apply(RequestOptions.placeholderOf(placeholder).centerCrop())
            .into(imgView)
    }

    /**
     * Glide treats an Int passed to load as a resource id.
     */
    fun loadNormalImg(
        context: Context,
        url: Int?,
        imgView: ImageView?,
        placeholder: Int
    ) {
        if (imgView == null) return
        Glide.with(context).load(url)
            .apply(RequestOptions.placeholderOf(placeholder).centerCrop())
            .into(imgView)
    }

    /**
     * Non-positive sizes fall back to the plain bitmap overload.
     */
    fun loadNormalImg(
        context: Context,
        bitmap: Bitmap,
        imgView: ImageView?,
        width: Int,
        height: Int
    ) {
        if (imgView == null) return
        if (width > 0 && height > 0) {
            Glide.with(context).load(bitmap).apply(RequestOptions.overrideOf(width, height))
                .into(imgView)
        } else {
            loadNormalImg(context, bitmap, imgView)
        }
    }

    fun loadCircleImg(
        context: Context,
        url: String?,
        imgView: ImageView?,
        placeholder: Int
    ) {
        if (imgView == null) return
        val options = RequestOptions.placeholderOf(placeholder).transform(CircleCrop())
        Glide.with(context).load(url).apply(options).into(imgView)
    }

    fun loadCircleImg(context: Context, url: String?, imgView: ImageView?) {
        if (imgView == null) return
        // Uses the fixed R.mipmap.head_def placeholder in place of a caller-supplied one.
        val options = RequestOptions.placeholderOf(R.mipmap.head_def).transform(
                CircleCrop())
        Glide.with(context).load(url).apply(options).into(imgView)
    }

    fun loadNormalImgOfInside(
        context: Context,
        url: String?,
        imgView: ImageView?,
        placeholder: Int
    ) {
        if (imgView == null) return

        // Glide applies the transforms in order: CenterInside scales the image to fit, then
        // CircleCrop cuts the result to a circle. DiskCacheStrategy.DATA keeps only the source
        // data on disk, so the transforms run again on each load.
        Glide.with(context).load(url).apply(
            RequestOptions
                .placeholderOf(placeholder)
                .transform(CenterInside(), CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        ).into(imgView)
    }

    fun loadImgAsBitmap(
        context: Context,
        url: String?,
        imgView: ImageView?
    ) {
        if (imgView == null) {
            return
        }
        // asBitmap decodes a static bitmap, so an animated source shows a single frame.
        Glide.with(context).asBitmap().load(url).into(imgView)
    }


    fun loadGif(
        context: Context,
        url: String?,
        imgView: ImageView?
    ) {
        if (imgView == null) {
            return
        }
        // asGif requests a GIF decode, so a source that is not a GIF fails to load.
        Glide.with(context).asGif().load(url).into(imgView)
    }

    fun loadGif(
        context: Context,
        url: String?,
        imgView: ImageView?,
        placeHolder: Int
    ) {
        if (imgView == null) {
            return
        }
        Glide.with(context).asGif().load(url).apply(
            RequestOptions.placeholderOf(placeHolder)
        ).into(imgView)
    }

    fun gaussianBlur(context: Context?, bitmap: Bitmap?, imgView: ImageView?) {
        // Because && binds tighter than ||, an Activity context is skipped only when it is already
        // destroyed. Glide.with rejects a destroyed Activity.
        if (context == null || imgView == null || context is Activity && context.isDestroyed) return
        // Any exception thrown while starting the blurred load is caught and dropped, so the
        // caller gets no error.
        try {
            Glide.with(context).asBitmap().load(bitmap).apply(RequestOptions
                .bitmapTransform(GlideBlurformation(context))).into(imgView)
        } catch (e: Exception) {

        }
    }
}

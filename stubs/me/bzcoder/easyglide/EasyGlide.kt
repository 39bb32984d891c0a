// Stand-in for me.bzcoder:easyglide (EasyGlide), which is not served: the calls the app makes, done with Glide.
package me.bzcoder.easyglide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object EasyGlide {
    fun ImageView.loadImage(context: Context, url: String?) {
        Glide.with(context).load(url).into(this)
    }

    /** url cropped to a circle, placeHolder while loading and when it fails. */
    fun loadCircleImage(imageView: ImageView, context: Context, url: String?, placeHolder: Int) {
        Glide.with(context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeHolder).error(placeHolder))
            .into(imageView)
    }

    @JvmName("loadCircleImageOn")
    fun ImageView.loadCircleImage(context: Context, url: String?, placeHolder: Int) =
        loadCircleImage(this, context, url, placeHolder)

    /** url centre-cropped with corners rounded by radius pixels; a holder id of 0 means none. */
    fun loadRoundCornerImage(
        imageView: ImageView, context: Context, url: String?, radius: Int,
        placeHolder: Int = 0, errorHolder: Int = 0
    ) {
        var options = RequestOptions().transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
        if (placeHolder != 0) options = options.placeholder(placeHolder)
        if (errorHolder != 0) options = options.error(errorHolder)
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    @JvmName("loadRoundCornerImageOn")
    fun ImageView.loadRoundCornerImage(context: Context, url: String?, radius: Int) =
        loadRoundCornerImage(this, context, url, radius)
}

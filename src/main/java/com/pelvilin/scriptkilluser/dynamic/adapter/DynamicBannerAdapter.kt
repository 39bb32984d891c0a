/*
 * Banner pages, one per image URL. onCreateHolder builds a full-size ImageView in code, and
 * onBindView loads that page's URL into it with Glide.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class DynamicBannerAdapter(imageUrls: List<String>) : BannerAdapter<String, DynamicBannerAdapter.ImageHolder>(imageUrls) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        //通过代码动态创建ImageView
        val imageView = ImageView(parent!!.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The round setting is applied only on API 21 and above, with a radius of 0.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 0f)
        }
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        // The holder is asserted non-null, and the URL is handed to Glide as it is, even when it
        // is null.
        Glide.with(holder!!.itemView).load(data).into(holder.imageView)
    }

    /**
     * The constructor casts its view to ImageView, so it must be given an ImageView, as
     * onCreateHolder does. Any other view throws a ClassCastException.
     */
    class ImageHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView
        init {
            this.imageView = view as ImageView
        }
    }

}

/*
 * Binds album entries into item_user_album rows, choosing by the URL's file type: videos show a
 * thumbnail plus a formatted length overlay, and images show the picture with the overlay hidden.
 */
package com.pelvilin.scriptkilluser.me.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.android.bean.UserAlbumBean
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R

import me.bzcoder.easyglide.EasyGlide

class UserAlbumAdapter : BaseQuickAdapter<UserAlbumBean, BaseViewHolder>(R.layout.item_user_album) {

    override fun convert(helper: BaseViewHolder, item: UserAlbumBean) {
        // Default text; the video branch overwrites it with the formatted videoLength.
        helper.getView<TextView>(R.id.duration).text = item.duration
        // Entries that are neither video nor image skip both branches, keeping whatever image and
        // overlay visibility the recycled row last had.
        if (FileUtil.isVideoFile(item.url)) {
            with(EasyGlide) {
                // Uses the cover as the thumbnail when set, otherwise hands the video URL itself
                // to the loader.
                helper.getView<ImageView>(com.torvavex.app.R.id.img).loadImage(context, if (TextUtils.isEmpty(item.cover)) item.url else item.cover)
            }
            helper.getView<View>(R.id.duration).visible()
            helper.getView<View>(R.id.view).visible()
            helper.getView<TextView>(R.id.duration).text = getVS(item.videoLength)
        }else if (FileUtil.isImageFile(item.url)){
            with(EasyGlide) {
                helper.getView<ImageView>(com.torvavex.app.R.id.img).loadImage(context,item.url)
            }
            helper.getView<View>(R.id.duration).gone()
            helper.getView<View>(R.id.view).gone()
        }
    }

    /**
     * Formats a length in seconds: under 10 gives 00:0i, 10 to 59 gives 00:i, otherwise minutes
     * and leftover seconds, e.g. 75 gives 1:15; null gives 00:00, and a non-numeric string makes
     * parseInt throw NumberFormatException.
     */
    fun getVS(du:String?):String{
         du?.let {
              val i = Integer.parseInt(it)
             if (i<10){
                 return "00:0$i"
             }
             else if (10<=i&&i<=59){
                 return "00:$i"
             }
             else{
                 val m = i/60
                 val l = i%60
                 return "$m:$l"
             }
         }

        return "00:00"
    }
}

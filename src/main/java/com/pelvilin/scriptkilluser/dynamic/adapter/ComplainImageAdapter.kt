/*
 * Shows picked images as fixed 88dp square cells with a delete icon on each real image. An item
 * with no file path and no path is drawn as the add-picture placeholder, and its delete icon is
 * hidden. For every other item, the image is loaded from its file path, or from its path when the
 * file path is empty.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.height
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.app.uiframework.util.width
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.scriptkilluser.R
import com.luck.picture.lib.entity.LocalMedia

class ComplainImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_complain_image) {
    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        val imageView = helper.getView<ImageView>(R.id.iv_img)
        // filePath wins whenever it is non-empty. For example, filePath "" and path "a.jpg" loads
        // "a.jpg".
        val filePath = if (!TextUtils.isEmpty(item.filePath)) {
            item.filePath
        } else {
            item.path
        }
        // The size is set again on every bind, so each recycled cell stays 88dp by 88dp whatever
        // its layout says.
        helper.itemView.height(ResUtils.getDimensionPixelSize(R.dimen.dp_88))
        helper.itemView.width(ResUtils.getDimensionPixelSize(R.dimen.dp_88))
        // An item without a path is the "add picture" slot
        if (TextUtils.isEmpty(filePath)) {
            ImageLoadUtil.loadNormalImg(context, R.mipmap.addpic, imageView, R.mipmap.addpic)
            // Hidden here and shown again in the else branch, because a recycled cell may come
            // from either kind of item.
            helper.getView<ImageView>(R.id.iv_del).gone()
        } else {
            ImageLoadUtil.loadNormalImg(context, filePath, imageView, R.mipmap.pic_def)
            helper.getView<ImageView>(R.id.iv_del).visible()
        }
    }
}

/*
 * Shows the images picked for a complaint. Each row loads the compressed copy when it has one and
 * otherwise the original path. An entry with neither path shows the add-picture image and hides
 * the delete icon.
 */
package com.pelvilin.module_im.chat.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.luck.picture.lib.entity.LocalMedia

class ComplainImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_complain_image) {

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        val iv =  helper.getView<ImageView>(R.id.iv_img)
        // A non-empty compressPath wins. An entry whose compressPath is empty falls back to path.
        val path = if (!TextUtils.isEmpty(item.compressPath)) {
            item.compressPath
        } else {
            item.path
        }
        // An empty path is treated as the add slot rather than a picture.
        if(TextUtils.isEmpty(path)){
            ImageLoadUtil.loadNormalImg(context,R.mipmap.addpic, iv,R.mipmap.addpic)
            helper.setVisible(R.id.iv_del,false)
        }else {
            helper.setVisible(R.id.iv_del,true)
            ImageLoadUtil.loadNormalImg(context,path,iv,R.mipmap.pic_def)
        }

    }



}

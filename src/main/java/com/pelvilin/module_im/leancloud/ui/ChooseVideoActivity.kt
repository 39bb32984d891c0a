/*
 * Opens the video gallery picker with the items already chosen marked as selected. It then hands
 * the picker's result code and data back unchanged to whichever activity started it.
 */
package com.pelvilin.module_im.leancloud.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * 选择视频：打开相册的视频列表（已选的 "selectList" 带入），选中结果原样返回给聊天页
 */
class ChooseVideoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker opens only on first creation, so a recreated activity does not open a second
        // one.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                .selectionData(intent.getSerializableExtra("selectList") as ArrayList<LocalMedia>?)
                .forResult(1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked; any result is passed on and this activity finishes.
        setResult(resultCode, data)
        finish()
    }
}

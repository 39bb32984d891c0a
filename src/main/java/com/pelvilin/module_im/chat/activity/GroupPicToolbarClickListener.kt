/*
 * On each tap, shows a bottom choice dialog with two entries in list order; index 0 calls the
 * activity's toCamera, and any other index calls toPicture.
 */
package com.pelvilin.module_im.chat.activity

import android.view.View
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog

/**
 * 群头像页右上角：拍照或从相册选一张新头像
 */
class GroupPicToolbarClickListener(private val activity: GroupPicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        BottomChoiceDialog(activity)
            .setList(mutableListOf("拍照", "相册"))
            .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                override fun onItemClick(index: Int) {
                    if (index == 0) activity.toCamera() else activity.toPicture()
                }
            }).show()
    }
}

/*
 * Copies an emitted [width, height] list onto the chat item's picture size. For example, [800,
 * 600] sets picWidth to 800 and picHeight to 600.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

class PictureSizeObserver(private val model: ChatMsgItemViewModel) : BaseObserver<ArrayList<Int>>() {
    override fun onNext(t: ArrayList<Int>) {
        if (t.isNotEmpty() && t.size > 1) {
            val width = t[0]
            val height = t[1]
            // Non-positive sizes, such as the -1 that a failed bounds decode reports, leave the
            // earlier values in place.
            if (width > 0 && height > 0){
                model.picWidth = width
                model.picHeight = height
            }
        }
    }

    override fun onError(e: Throwable) {

    }
}

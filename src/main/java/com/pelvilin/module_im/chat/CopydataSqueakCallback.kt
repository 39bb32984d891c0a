/*
 * Clears the clipboard through the fragment once squeakSearch succeeds, whatever group info comes
 * back. A failure does nothing and leaves the clipboard text in place.
 */
package com.pelvilin.module_im.chat

import android.content.ClipboardManager
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean

class CopydataSqueakCallback(private val outer: CopydataRunnable, private val clipboard: ClipboardManager) :
    RequestMultiplyCallback<GroupInfoBean?> {


    override fun onSuccess(bean: GroupInfoBean?, msg: String) {
        outer.fragment.clearClipboard()
    }

    override fun onFail(exception: BaseException) {

    }
}

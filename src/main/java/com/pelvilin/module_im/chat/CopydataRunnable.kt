/*
 * Reads the clipboard and checks whether its first item is non-empty plain text containing a fixed
 * marker. If so, it passes the text to the view model's squeakSearch, with a callback that clears
 * the clipboard on success.
 */
package com.pelvilin.module_im.chat

import android.content.ClipboardManager
import android.content.Context
import com.pelvilin.app.uiframework.util.LogUtil

class CopydataRunnable(fragment: MessageFragment) : Runnable {

    val fragment: MessageFragment = fragment

    override fun run() {
        // A null activity gives a null manager, and the run then does nothing.
        val clipboard = fragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!.hasMimeType(
                "text/plain"
            )
        ) {
            val clipData = clipboard.primaryClip
            val item = clipData?.getItemAt(0)
            //剪贴板最新的一条数据

            LogUtil.e("剪贴板最新的一条数据${item?.text}")
            if (item != null && item.text != null && item.text.toString() != "") {
                val copydata = item.text.toString()
                if (copydata.contains("#甬聊群口令#")) {
                    fragment.viewModel?.squeakSearch(copydata, CopydataSqueakCallback(this, clipboard))
                }
            }
        }
    }

}

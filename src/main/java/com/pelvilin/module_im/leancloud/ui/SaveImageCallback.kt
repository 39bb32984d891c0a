package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Writes the image bytes to file once the transfer is complete, then shows the cached image on
 * the main thread (SaveImageSubscriber, SaveImageObserver).
 */
internal class SaveImageCallback(
    internal val activity: ChatActivity,
    internal val file: File,
    internal val avFile: AVFile,
    internal val model: ChatMsgItemViewModel,
    internal val isAddItem: Boolean
) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        if (percentDone == 100) {
            Observable.create(SaveImageSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveImageObserver(this))
        }
    }
}

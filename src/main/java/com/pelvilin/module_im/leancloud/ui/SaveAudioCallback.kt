/*
 * Acts as a LeanCloud progress callback. Once progress reaches 100, it writes the AVFile's bytes
 * to the target file on an IO thread. It then stores that file's path in the item's voiceFilePath
 * on the main thread.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.utils.FileIOUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

internal class SaveAudioCallback internal constructor(
    private val file: File,
    private val avFile: AVFile,
    private val model: ChatMsgItemViewModel
) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        // Null or partial values such as 42 do nothing, so the write happens only on the callback
        // that reports 100.
        if (percentDone!= null&&percentDone == 100) {
            Observable.create<String> {
                // This body runs on the IO scheduler chosen below, so the byte write stays off the
                // main thread.
                FileIOUtils.writeFileFromBytesByStream(file, avFile.data)
                it.onNext(file.absolutePath)
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onNext(t: String) {
                        // Runs on the main thread and sets file.absolutePath, which is the same
                        // value emitted as t.
                        model.voiceFilePath.set(file.absolutePath)
                        LogUtil.e("存储的音频路径====${file.absolutePath}")
                    }

                    // When the write fails, only this log runs, and voiceFilePath keeps its
                    // previous value.
                    override fun onError(e: Throwable) {
                        LogUtil.e("保存音频失败")
                    }
                })
        }
    }
}

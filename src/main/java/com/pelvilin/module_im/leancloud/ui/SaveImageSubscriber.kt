/*
 * Writes the callback's downloaded AVFile bytes to its target file. It then emits that file's
 * absolute path once and completes; SaveImageObserver consumes the path.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.utils.FileIOUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class SaveImageSubscriber(private val outer: SaveImageCallback) :
    ObservableOnSubscribe<String> {
    override fun subscribe(it: ObservableEmitter<String>) {
        FileIOUtils.writeFileFromBytesByStream(
            outer.file,
            outer.avFile.data
        )
        it.onNext(outer.file.absolutePath)
        it.onComplete()
    }

}

/*
 * Finishes saving a downloaded chat image on the main thread. It reads the saved file's dimensions
 * into the model and sets the local thumbnail path. When isAddItem is set, it also appends the
 * item to the chat list and scrolls to the bottom. It then records the paths and sender details in
 * the file path cache. SaveImageSubscriber emits the path, and SaveImageCallback supplies the
 * model, the activity and the flag.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.luck.picture.lib.tools.MediaUtils

internal class SaveImageObserver(private val outer: SaveImageCallback) : BaseObserver<String>() {
    override fun onNext(t: String) {
        // size[0] is used as the width and size[1] as the height.
        val size = MediaUtils.getImageSizeForUrl(t)
        outer.model.picWidth = size[0]
        outer.model.picHeight = size[1]
        outer.model.thumbImagePath.set(t)
        if (outer.isAddItem) {
            outer.activity.checkAddTimeModel(outer.model.releaseTime)
            outer.activity.mAdapter?.addData(outer.model)
            outer.activity.smoothToBottom()
            outer.activity.saveTimeClearStartTime(outer.model)
        }
        // Caches the entry under the conversation and message ids with type IMG. It pairs the
        // local path t with the remote picUrl.
        LCChatFilePathCacheHelp.getInstance(outer.activity)
            .cacheImageInfo(
                outer.activity.mConversationId,
                outer.model.messageId,
                t,
                outer.model.picUrl.get(),
                outer.model.picWidth,
                outer.model.picHeight,
                "IMG",
                outer.model.id.get(),
                outer.model.nickName.get(),
                outer.model.avatar.get()
            )

        LogUtil.e("图片新缓存路径====${outer.model.thumbImagePath.get()}")

    }

    override fun onError(e: Throwable) {
        LogUtil.e("图片缓存异常")
    }

}

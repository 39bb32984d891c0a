/*
 * Sends an image message once its file upload reports completion. publish runs on the UI thread
 * and sets the uploaded file's url as both the picture and the thumbnail. It then sends through
 * LCIMPublishHelper. On either outcome it records the message id, sets the item's chat state and
 * caches the message into the conversation.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * 图片上传完成后，以图片地址发布图片消息
 */
internal class PublishImgMessageCallback(
    private val activity: ChatActivity,
    private val file: AVFile,
    private val model: ChatMsgItemViewModel
) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        // Progress below 100, or a null value, is ignored, so publishing happens only once, on the
        // final callback.
        if (percentDone != 100) return
        activity.runOnUiThread { publish() }
    }

    private fun publish() {
        model.picUrl.set(file.url)
        model.thumbImageUrl.set(file.url)
        LCIMPublishHelper.publishImgUrlMsg(activity.mConversation, model, activity.getImageAttachment(model),
            object : OnSendMessageListener {
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    // A failed message is still given its id and cached, the same way as a sent
                    // one, but marked ERROR.
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(activity).cacheConversation(activity.mConversation, imMsg, false)
                }

                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(activity).cacheConversation(activity.mConversation, imMsg, false)
                }
            })
    }
}

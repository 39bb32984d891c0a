/*
 * Failure passes only the error text and the message id, either of which may be null. Success
 * returns the conversation and the sent typed message.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage

/**
 * LCIMPublicPublishHelper 发送结果
 */
interface OnPublicSendMessageListener {
    fun onErrorListener(errorMsg: String?, msgId: String?)

    fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage)
}

/*
 * publish() calls one of these per attempt. errorMsg is null when the LeanCloud exception has no
 * message text.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMTypedMessage

/**
 * LCIMPublishHelper 发送结果：成功或失败都带回发出的消息
 */
interface OnSendMessageListener {
    fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage)

    fun onCompleteListener(imMsg: AVIMTypedMessage)
}

/*
 * Plain mutable holder for one forwarded message's content; every field starts null, so readers
 * null-check both chatMsgType and the field it selects.
 */
package com.pelvilin.module_im.leancloud.vm

import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel

/**
 * 要转发的一条消息内容（LCIMPublicPublishHelper.publishTransmitMessage）：按 chatMsgType 取文本、图片、视频或地址
 */
class TransferContentViewModel {
    var chatMsgType: ChatMsgType? = null
    var text: String? = null
    var picUrl: String? = null
    var videoThumbUrl: String? = null
    var videoUrl: String? = null
    var address: AddressModel? = null
}

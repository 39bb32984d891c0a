package com.pelvilin.module_im.chat.entity.forward

import java.io.Serializable

/**
 * One forwarded message: its sender, send time and [RecordTypeEnum] value.
 */
open class ForwardItem : Serializable {
    var sendId: String? = null
    var sendName: String? = null
    var sendAvatar: String? = null
    var sendTime: Long = 0
    var type: Int? = null
}

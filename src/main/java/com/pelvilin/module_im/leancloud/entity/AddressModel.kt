package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

/**
 * A location sent in a chat (attrs "locationDetail", as JSON) or carried in a forwarded record.
 */
class AddressModel : Serializable {
    var locationDesc: String? = null //位置描述
}

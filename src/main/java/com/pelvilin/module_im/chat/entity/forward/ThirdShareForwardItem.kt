package com.pelvilin.module_im.chat.entity.forward

/**
 * A link shared from another app (attrs "thirdShareData", as JSON).
 */
class ThirdShareForwardItem(
    var title: String?,
    var desc: String?,
    var linkUrl: String?,
    var linkThumbImg: String?,
    var thirdIconUrl: String?,
    var thirdAppName: String?
) : ForwardItem()

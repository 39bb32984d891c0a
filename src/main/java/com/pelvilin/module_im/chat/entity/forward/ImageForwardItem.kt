/*
 * Image entry in a forwarded message, holding the image URL and its pixel dimensions.
 */
package com.pelvilin.module_im.chat.entity.forward

class ImageForwardItem(
    var url: String,
    var width: Int,
    var height: Int
) : ForwardItem()

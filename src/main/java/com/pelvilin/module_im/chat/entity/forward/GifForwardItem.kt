/*
 * A forwarded animated emoji, kept only as its nullable URL.
 */
package com.pelvilin.module_im.chat.entity.forward

class GifForwardItem(var url: String?) : ForwardItem()

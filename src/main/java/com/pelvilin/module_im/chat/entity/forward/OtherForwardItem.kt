package com.pelvilin.module_im.chat.entity.forward

/**
 * A forwarded message of a type records do not show.
 */
class OtherForwardItem : ForwardItem()

/*
 * A forwarded card message that adds no fields to ForwardItem.
 */
package com.pelvilin.module_im.chat.entity.forward

class CardForwardItem : ForwardItem()

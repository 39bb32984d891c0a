/*
 * Forwarded text; AddForwardsCardClickListener also wraps the sender's note in it.
 */
package com.pelvilin.module_im.chat.entity.forward

class TextForwardItem(var text: String?) : ForwardItem()

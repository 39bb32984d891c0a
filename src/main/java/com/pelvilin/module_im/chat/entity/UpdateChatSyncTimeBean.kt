package com.pelvilin.module_im.chat.entity

/**
 * The time up to which a conversation's messages have been pulled.
 */
class UpdateChatSyncTimeBean(val conversationId: String, val timeStamp: Long)

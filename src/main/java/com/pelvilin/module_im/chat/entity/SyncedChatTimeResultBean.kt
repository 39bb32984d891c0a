package com.pelvilin.module_im.chat.entity

/**
 * The time up to which a conversation's messages were last pulled, as saved on the server.
 */
class SyncedChatTimeResultBean(val conversationId: String?, val timeStamp: Long)

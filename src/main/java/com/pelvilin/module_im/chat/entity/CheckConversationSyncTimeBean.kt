package com.pelvilin.module_im.chat.entity

/**
 * Sent with R.id.checkIfNeedConversationSyncTime.
 */
class CheckConversationSyncTimeBean

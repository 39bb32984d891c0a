/*
 * Holds the conversation ID and an optional message ID for a new-message notice.
 */
package com.pelvilin.module_im.leancloud.help.event

class NewMessageEvent(var conversationId: String, var messageId: String?)

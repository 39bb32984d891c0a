/*
 * Holds a chat id and a nullable black flag, and both fields count in equality.
 */
package com.pelvilin.module_im.chat.entity

data class HomePageChatBean(
    val black: Boolean?,
    val chatId: String
)

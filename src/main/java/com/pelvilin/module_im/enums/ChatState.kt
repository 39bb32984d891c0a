package com.pelvilin.module_im.enums

/**
 * Send state of a chat message.
 */
enum class ChatState {
    PUBLISH, //发送中
    SUCCESS, //发送成功
    ERROR //发送失败
}

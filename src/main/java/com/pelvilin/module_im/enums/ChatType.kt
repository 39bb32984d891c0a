package com.pelvilin.module_im.enums

/**
 * Input mode of the chat screen.
 */
enum class ChatType {
    TXT, //文字输入
    AUDIO //按住说话
}

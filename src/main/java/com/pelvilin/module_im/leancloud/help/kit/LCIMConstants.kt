package com.pelvilin.module_im.leancloud.help.kit

/**
 * IM 常量
 */
object LCIMConstants {
    /** 点击新消息通知打开聊天页的 action */
    const val CHAT_NOTIFICATION_ACTION = "com.pelvilin.module_im.chat_notification_action"
}

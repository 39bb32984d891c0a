/*
 * Two callbacks any implementer of the mention tip bar must handle.
 */
package com.pelvilin.module_im.leancloud.help

/** 有人@我的提示条：点击跳到该消息，关闭隐藏提示 */
interface ChatAtTipClickListener {
    fun onScrollClick()
    fun onDelete()
}

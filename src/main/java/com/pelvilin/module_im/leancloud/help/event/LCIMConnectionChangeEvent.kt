package com.pelvilin.module_im.leancloud.help.event

/**
 * IM 长连接状态变化的事件
 * @param isConnect true 连接恢复，false 连接断开
 */
class LCIMConnectionChangeEvent(val isConnect: Boolean)

package com.pelvilin.module_im.leancloud.help.event

/**
 * IM 客户端未登录（LCChatKit 没有 client）的事件
 */
class IMUnloginEvent

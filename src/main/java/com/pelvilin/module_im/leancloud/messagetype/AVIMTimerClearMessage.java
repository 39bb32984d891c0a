package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 定时清理设置消息（isMessageClearEnable、messageClearTimePeriod）
 */
@AVIMMessageType(type = 16)
public class AVIMTimerClearMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 通讯录同步通知消息（收到后刷新好友申请）
 */
@AVIMMessageType(type = 27)
public class AVIMSyncContactsMessage extends AVIMAttrsMessage {
}

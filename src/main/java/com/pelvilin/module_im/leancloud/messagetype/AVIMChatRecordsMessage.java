package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 聊天记录消息（chatRecordsData）
 */
@AVIMMessageType(type = 19)
public class AVIMChatRecordsMessage extends AVIMAttrsMessage {
}

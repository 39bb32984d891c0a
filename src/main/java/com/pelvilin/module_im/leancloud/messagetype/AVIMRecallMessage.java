package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 撤回消息（messageId 为被撤回的消息）
 */
@AVIMMessageType(type = 11)
public class AVIMRecallMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 系统消息（text 为提示内容）
 */
@AVIMMessageType(type = 14)
public class AVIMSystemMessage extends AVIMAttrsMessage {
}

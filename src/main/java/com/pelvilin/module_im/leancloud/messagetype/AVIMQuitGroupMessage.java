package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 成员退群通知消息
 */
@AVIMMessageType(type = 28)
public class AVIMQuitGroupMessage extends AVIMAttrsMessage {
}

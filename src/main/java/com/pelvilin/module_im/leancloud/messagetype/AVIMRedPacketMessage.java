package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 红包消息（redPocketDetail）
 */
@AVIMMessageType(type = 5)
public class AVIMRedPacketMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 领取红包消息（redPocketDetail）
 */
@AVIMMessageType(type = 6)
public class AVIMReceiveRedPacketMessage extends AVIMAttrsMessage {
}

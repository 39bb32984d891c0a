package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 已收款消息（transferDetail）
 */
@AVIMMessageType(type = 13)
public class AVIMReceiveTransferMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 转账消息（transferDetail）
 */
@AVIMMessageType(type = 12)
public class AVIMTransferMessage extends AVIMAttrsMessage {
}

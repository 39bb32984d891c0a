package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 拍一拍消息
 */
@AVIMMessageType(type = 9)
public class AVIMTouchMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 截屏通知消息（screenShortStatus）
 */
@AVIMMessageType(type = 15)
public class AVIMScreenShortMessage extends AVIMAttrsMessage {
}

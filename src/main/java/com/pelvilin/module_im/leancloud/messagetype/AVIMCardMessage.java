package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 名片消息（userDetailModel）
 */
@AVIMMessageType(type = 8)
public class AVIMCardMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 群封禁状态消息
 */
@AVIMMessageType(type = 24)
public class AVIMGroupBannedStateMessage extends AVIMAttrsMessage {
}

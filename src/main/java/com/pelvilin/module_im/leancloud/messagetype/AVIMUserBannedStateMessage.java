package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 用户封禁状态消息（accountStatus）
 */
@AVIMMessageType(type = 22)
public class AVIMUserBannedStateMessage extends AVIMAttrsMessage {
}

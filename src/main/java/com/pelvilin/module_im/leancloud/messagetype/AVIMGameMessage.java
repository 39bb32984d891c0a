package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 游戏分享消息（shareGame）
 */
@AVIMMessageType(type = 26)
public class AVIMGameMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 添加好友申请消息（applyAddFriendData）
 */
@AVIMMessageType(type = 25)
public class AVIMApplyAddFriendMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 移出群聊消息（editMemberData）
 */
@AVIMMessageType(type = 18)
public class AVIMRemoveFromGroupMessage extends AVIMAttrsMessage {
}

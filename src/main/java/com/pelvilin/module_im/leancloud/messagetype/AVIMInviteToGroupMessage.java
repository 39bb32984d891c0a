package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 邀请入群消息（editMemberData）
 */
@AVIMMessageType(type = 17)
public class AVIMInviteToGroupMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 申请入群消息（managerList、handleState）
 */
@AVIMMessageType(type = 20)
public class AVIMApplyToGroupMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 入群申请处理结果消息（messageId、handleState）
 */
@AVIMMessageType(type = 21)
public class AVIMApplyToGroupStateMessage extends AVIMAttrsMessage {
}

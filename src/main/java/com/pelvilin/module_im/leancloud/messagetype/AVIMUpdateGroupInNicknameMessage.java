package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 修改群内昵称通知消息（id、receiveId、groupNickName）
 */
@AVIMMessageType(type = 29)
public class AVIMUpdateGroupInNicknameMessage extends AVIMAttrsMessage {
}

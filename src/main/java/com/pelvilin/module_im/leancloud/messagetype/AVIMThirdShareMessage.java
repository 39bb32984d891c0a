package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * 第三方分享消息（thirdShareData）
 */
@AVIMMessageType(type = 23)
public class AVIMThirdShareMessage extends AVIMAttrsMessage {
}

package com.pelvilin.module_im.leancloud.messagetype;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * Gif 表情消息（stickerUrl）
 */
@AVIMMessageType(type = 10)
public class AVIMGifMessage extends AVIMAttrsMessage {
}

/*
 * Carries a received typed message, its conversation and its metadata in public fields that stay
 * null until whoever posts the event sets them.
 */
package com.pelvilin.module_im.leancloud.help.event;

import java.util.Map;

import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMTypedMessage;

/**
 * 收到消息的事件：LCIMMessageHandler 收到消息后经 EventBus 发出
 */
public class LCIMIMTypeMessageEvent {
    public AVIMTypedMessage message;
    public AVIMConversation conversation;
    /** 附加信息（如 reNickName：发送人的备注名） */
    public Map<String, Object> metaData;
}

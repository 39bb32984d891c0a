package com.pelvilin.android.enums

/**
 * What the user-choosing page is opened for.
 */
enum class ChooseUserPageType {
    PAGE_FRIEND_CHOOSE, //选择好友
    PAGE_CREATE_GROUP_CHAT, //发起群聊
    PAGE_CREATE_GROUP_CHAT_AND_FORWARD, //创建群聊并转发
    PAGE_INVATE_FRIEND, //邀请好友入群
    PAGE_DELETE_FRIEND, //移除群成员
    PAGE_ADD_MANAGER, //添加群管理员
    PAGE_DELETE_MANAGER, //移除群管理员
    PAGE_INACTION_LIST, //未活跃成员
    PAGE_NEW_LEADER, //选择新群主
    PAGE_ADD_FORBID_RECEIVE_RED_P, //添加禁止领红包成员
    PAGE_DELETE_FORBID_RECEIVE_RED_P, //移除禁止领红包成员
    PAGE_BLACK_LIST, //黑名单
    PAGE_QUERY_CHAT_BY_MEMBER, //按群成员查找聊天记录
    PAGE_SELECT_RED_POCKET, //选择红包领取人
    PAGE_CHOOSE_AT_USER //选择@的人
}

package com.pelvilin.module_im.enums

/**
 * Declaration order fixes each ordinal, so inserting or reordering entries changes any
 * ordinal-based mapping.
 */
enum class ChatMsgType {
    TXT,//文字消息
    VOICE,//语音消息
    IMG,//图片消息
    VIDEO,//视频
    RED_POCKET,//红包
    TRANSFER,//转账消息
    ADDRESS,//地址
    CARD,//名片
    CHAT_RECORD,//聊天记录
    TOUCH,//拍一拍消息
    /**--------好友撤回消息-----------*/
    RECALL,
    GIF,
    TIME,//时间分割
    SYSTEM, //系统消息
    SCREEN_SHORT,//截屏消息
    TIMER_CLEAR,//定时清理消息
    INVITE_OR_REMOVE_MEMBER,//邀请或移除群成员
    APPLY_TO_GROUP,//申请入群
    APPLY_TO_GROUP_STATE,//入群申请状态
    THIRD_SHARE,//第三方分享
    APPLY_ADD_FRIEND,//添加好友
    GAME//游戏
}

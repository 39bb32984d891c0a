package com.pelvilin.scriptkilluser.notice.bean

/**
 * 消息通知: status is "unread" or "read"; dataId is the post the notice is about.
 */
class NoticeBean(
    var id: String = "",
    var content: String? = null,
    var messageTime: String? = null,
    var status: String? = null,
    var dataId: String? = null
)

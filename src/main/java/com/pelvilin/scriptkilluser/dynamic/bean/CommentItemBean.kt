package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * A comment on a dynamic; commentUser is the name of the user who wrote it. A reply also names the
 * user it answers (replyNickName).
 */
class CommentItemBean(
    var id: String = "",
    var commentUser: String = "",
    var userId: String = "",
    var avatar: String? = null,
    var content: String = "",
    var createTime: String = "",
    var replyNickName: String? = null
)

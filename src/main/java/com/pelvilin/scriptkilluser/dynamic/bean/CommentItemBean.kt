package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * A comment on a dynamic; commentUser is the name of the user who wrote it.
 */
class CommentItemBean(
    var id: String = "",
    var commentUser: String = ""
)

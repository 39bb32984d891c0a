package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * A dynamic's detail page. type is "pic" (files are the pictures) or "mp4" (files[0] is the video,
 * cover its first frame). The three state flags are the caller's relation to the post and its
 * author.
 */
class DynamicDetail(
    var id: String = "",
    var userId: String = "",
    var avatar: String = "",
    var nickName: String = "",
    var publishTime: String = "",
    var city: String = "",
    var title: String = "",
    var content: String = "",
    var type: String = "",
    var cover: String = "",
    var files: List<DynamicItemMedia> = ArrayList(),
    var likesNum: Int = 0,
    var likes: List<DynamicLikeBean> = ArrayList(),
    var isLikesState: Boolean = false,
    var isAttentionState: Boolean = false,
    var isBlackState: Boolean = false
)

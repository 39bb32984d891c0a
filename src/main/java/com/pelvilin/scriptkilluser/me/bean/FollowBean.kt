package com.pelvilin.scriptkilluser.me.bean

/**
 * One player in the follow, fans or black list. state is "follow" (not followed back) or
 * "matualFllow" (following each other); sex "0" is male.
 */
class FollowBean(
    var userId: String? = null,
    var avatar: String? = null,
    var nickName: String? = null,
    var sex: String? = null,
    var state: String? = null
)

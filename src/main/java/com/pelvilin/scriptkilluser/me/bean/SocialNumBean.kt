/*
 * Counts of followed users and of fans, both defaulting to zero.
 */
package com.pelvilin.scriptkilluser.me.bean

data class SocialNumBean(
    val myAttentionNum: Int = 0,
    val myFansNum: Int = 0
)

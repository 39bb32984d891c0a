/*
 * Holds sex, nickname, avatar, union and open IDs, and only openId is mutable.
 */
package com.pelvilin.android.bean

class ThirdInfoBean(
    val sex: String,
    val nickName: String,
    val unionId: String,
    var openId: String,
    val avatar: String
)

/*
 * Immutable data class for a user's home-page profile, with counts, follow and blacklist flags,
 * and album entries.
 */
package com.pelvilin.android.bean

data class HomePageUserBean(
    val attentionNum: Int, // 关注数量
    val avatar: String, // 头像
    val constellation: String, // 12星座
    val fansNum: Int, // 粉丝数量
    val id: String,
    val userId: String,
    val liveCity: String,
    val liveProvince: String,
    val nickName: String,
    val sex: String, // 性别
    val attentionState: Boolean = false,
    val blackState: Boolean, // 黑名单
    val userAlbum: List<UserAlbumBean>
)

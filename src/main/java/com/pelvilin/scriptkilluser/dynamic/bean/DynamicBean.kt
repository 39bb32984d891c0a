/*
 * Holds one dynamic entry as read-only properties; as a data class, its equals, hashCode and copy
 * cover all twenty fields.
 */
package com.pelvilin.scriptkilluser.dynamic.bean

data class DynamicBean(
    val area: String,
    val avatar: String,
    val city: String,
    val distance: String,
    val dynamicFile: String,
    val id: String,
    val latitude: String,
    val likesNum: Int,
    val longitude: String,
    val nickName: String,
    val province: String,
    val publishTime: String,
    val sex: String,
    val title: String,
    val type: String,
    val cover: String,
    val videoLength: String,
    val height: Float,
    val width: Float,
    val userId: String
)

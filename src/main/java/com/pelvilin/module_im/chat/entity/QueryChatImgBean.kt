package com.pelvilin.module_im.chat.entity

/**
 * Media fields are nullable and default to empty or zero. Only id, createTime and type are
 * non-null.
 */
data class QueryChatImgBean(
    val id: String = "",//ID
    var imgUrl: String? = "", // 图片链接
    var imgFilePath: String? = "", // 图片本地路径
    var imgWidth: Int? = 0, // 图片宽度
    var imgHeight: Int? = 0, // 图片高度
    var videoUrl: String? = "",// 视频链接
    var videoPath: String? = "",//视频本地路径
    var videoThumbUrl : String? = "",//视频封面
    var videoDuration: Long? = 0, // 视频时长
    var createTime: String  = "",
    var sendAccountId: String? = "", // 用户id
    var sendNickName: String? = "", // 昵称
    var sendAvatar: String? = "", // 头像
    var type: String = "", // 数据类型
    var isCheck: Boolean = false,
    var isShow: Boolean = false
)

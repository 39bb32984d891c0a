package com.pelvilin.android.bean

/**
 * 用户相册
 */
class UserAlbumBean(
    var path: String = "",
    var url: String = "",
    var name: String = "",
    var type: String = "",
    var cover: String = "",
    var videoLength: String = "",
    var duration: String = "0:20"
) {

}

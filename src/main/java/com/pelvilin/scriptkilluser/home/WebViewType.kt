/*
 * Pairs each document page with a numeric code and title.
 */
package com.pelvilin.scriptkilluser.home

enum class WebViewType(var  status: Int,
                       var desc: String) {

    PRIVATE(1, "隐私政策"),
    USER_AGREEMENT(2, "用户服务协议"),
    USER_MANUAL(3, "用户手册"),

}

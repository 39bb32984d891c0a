package com.pelvilin.payandshare

/**
 * The WeChat user profile (sns/userinfo) as Gson reads it in WXEntryActivity.
 */
class WxUserInfo(
    var openid: String? = null,
    var unionid: String? = null,
    var nickname: String? = null,
    var headimgurl: String? = null,
    var sex: Int = 0,
    var city: String? = null,
    var province: String? = null,
    var country: String? = null
)

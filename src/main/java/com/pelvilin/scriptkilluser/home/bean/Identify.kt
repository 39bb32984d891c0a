/*
 * Holds one user's identity and profile fields as mutable strings, each defaulting to empty, so
 * any subset can be filled.
 */
package com.pelvilin.scriptkilluser.home.bean

class Identify(
        var openid: String = "",
        var unionid: String = "",
        var registerPlatform: String = "",
        var uid: String = "",
        var avatar: String = "",
        var sex: String = "",
        var phone: String = "",
        var code: String = "",
        var city: String = "",
        var nickName: String = "",
        var country: String = "",
        var province: String = ""
)

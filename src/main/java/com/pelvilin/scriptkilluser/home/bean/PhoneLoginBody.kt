package com.pelvilin.scriptkilluser.home.bean

/**
 * 手机号密码登录
 */
class PhoneLoginBody(val phone: String?, val password: String?)

package com.pelvilin.scriptkilluser.home.bean

/**
 * 手机号注册; type is the registration type ("phone").
 */
class RegiestBody(val phone: String?, val password: String?, val code: String?, val type: String?)

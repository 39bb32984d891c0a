package com.pelvilin.scriptkilluser.home.bean

/**
 * 重置密码
 */
class ResetPwdBody(val phone: String?, val password: String?, val code: String?)

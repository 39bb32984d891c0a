package com.pelvilin.scriptkilluser.utils

//Description:登录事件
class LoginEvent(
)

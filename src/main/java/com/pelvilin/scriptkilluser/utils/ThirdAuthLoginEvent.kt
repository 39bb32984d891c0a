package com.pelvilin.scriptkilluser.utils

//Description:三方登录
class ThirdAuthLoginEvent

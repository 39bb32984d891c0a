package com.pelvilin.scriptkilluser.utils

import android.app.Activity

//Description:退出登录
class LogoutEvent(var context: Activity? = null)

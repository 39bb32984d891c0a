package com.pelvilin.scriptkilluser.utils

//Description:修改密码
class ModifyPasswordEvent

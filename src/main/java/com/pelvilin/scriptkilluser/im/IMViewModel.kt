package com.pelvilin.scriptkilluser.im

import android.app.Application

import com.pelvilin.app.uiframework.base.BaseViewModel

/**
 * 消息viewmodle
 */
class IMViewModel(application: Application) : BaseViewModel(application)

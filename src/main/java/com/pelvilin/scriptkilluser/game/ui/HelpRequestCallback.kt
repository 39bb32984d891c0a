package com.pelvilin.scriptkilluser.game.ui

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.util.ToastHelper

class HelpRequestCallback : RequestMultiplyCallback<Any> {

    override fun onSuccess(data: Any?, msg: String) {
        ToastHelper.showToast("求助成功")
    }

    /**
     * A failure shows the exception's message, or a generic failure text.
     */
    override fun onFail(exception: BaseException) {
        ToastHelper.showToast(exception.message ?: "求助失败")
    }
}

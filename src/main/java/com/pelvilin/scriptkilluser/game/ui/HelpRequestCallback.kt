package com.pelvilin.scriptkilluser.game.ui

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.util.ToastHelper

class HelpRequestCallback : RequestMultiplyCallback<Any> {

    override fun onSuccess(data: Any?, msg: String) {
        ToastHelper.showToast("求助成功")
    }

    /**
     * Every failure shows the same toast, whatever the exception.
     */
    override fun onFail(exception: BaseException) {
        ToastHelper.showToast("可预约无需求助")
    }
}

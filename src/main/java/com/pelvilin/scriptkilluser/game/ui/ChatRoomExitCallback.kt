package com.pelvilin.scriptkilluser.game.ui

import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import com.pelvilin.app.uiframework.util.ToastHelper

class ChatRoomExitCallback : AVIMConversationCallback() {

    /**
     * The exit toast is shown only when e holds no error; otherwise a failure text is shown.
     */
    override fun done(e: AVIMException?) {
        if (e != null) {
            ToastHelper.showToast("退出聊天室失败，请稍后重试")
            return
        }
        ToastHelper.showToast("退出聊天室")
    }

}

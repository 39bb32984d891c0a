package com.pelvilin.scriptkilluser.game.ui

import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import com.pelvilin.app.uiframework.util.ToastHelper

class ChatRoomExitCallback : AVIMConversationCallback() {

    /**
     * The same toast is shown whether or not e holds an error.
     */
    override fun done(e: AVIMException?) {
        ToastHelper.showToast("退出聊天室")
    }

}

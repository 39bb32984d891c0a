/*
 * Handles the reply to a friend request sent with a greeting, working on the screen at the end of
 * the owner chain. A non-null reply is taken as the new chat id: the screen is bound to that
 * conversation, contacts are synced and a local system message is cached. One second later, a
 * system message and the greeting are published into that conversation. A null reply only reports
 * that the request was sent, and the screen is finished in both cases.
 */
package com.pelvilin.module_im.friend.activity

import android.os.Handler
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit

class AddFriendCallback(private val owner: AddFriendDialogListener, private val content: String) : RequestCallback<Any?> {
    override fun onSuccess(data: Any?, msg: String) {
        if (data != null) {
            owner.owner.userInfo?.chatId = data as String
            // This must run before saveMessage below, which caches its message into mConversation.
            // A data value that is not a String makes these casts throw ClassCastException.
            owner.owner.mConversation = LCChatKit.getInstance().client?.getConversation(data as String)
            ToastHelper.show("申请通过")
            LCIMPublicPublishHelper.publishSyncContactsMsg(data as String, owner.owner.userInfo?.id, null)
            EventUtils.postMessage(R.id.notifyContactOfAdd)
            owner.owner.saveMessage()
            Handler().postDelayed({
                LCIMPublicPublishHelper.publishSystemMsg("已经添加为好友，现在可以开始聊天了",
                        owner.owner.mConversation?.conversationId,
                        owner.owner.userInfo?.id,
                        owner.owner.userInfo?.nickName,
                        owner.owner.userInfo?.avatar,
                        0,
                        null)
                LCIMPublicPublishHelper.publishApplyFriendMsg(content,
                        owner.owner.mConversation?.conversationId,
                        owner.owner.userInfo?.id,
                        owner.owner.userInfo?.nickName,
                        owner.owner.userInfo?.avatar,
                        0)
            }, 1000)
        } else {
            ToastHelper.show("请求已发送")
        }
        owner.owner.finish()
    }
}

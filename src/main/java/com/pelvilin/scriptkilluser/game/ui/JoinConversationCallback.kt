/*
 * Joins the conversation held in the shared Ref and, on success, stores it on the activity and
 * shows the chat room.
 */
package com.pelvilin.scriptkilluser.game.ui

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import com.pelvilin.app.uiframework.util.ToastHelper
import kotlin.jvm.internal.Ref

class JoinConversationCallback(
    private val activity: GameDetailsActivity,
    private val avimConversationsQuery: Ref.ObjectRef<*>
) : AVIMConversationCallback() {

    /**
     * element must already hold an AVIMConversation when this runs, or the cast throws.
     */
    override fun done(e: AVIMException?) {


        (avimConversationsQuery.element as AVIMConversation).join(object :
            AVIMConversationCallback() {

            override fun done(e: AVIMException?) {
                if (e == null) {
                    activity.mConversation =
                        avimConversationsQuery.element as AVIMConversation?
                    activity.showChatRoom()
                } else {

                    // On a failed join, mConversation is left as it was and a retry toast is
                    // shown.
                    ToastHelper.showToast("加入聊天室失败，请稍后重试")
                    e.printStackTrace()

                }

            }


        })

    }


}

/*
 * Runs after the server creates a group. It sends a group-invite message naming the chosen
 * friends, caches the resulting conversation locally, and then continues by the activity's page
 * type. For plain creation it opens the new chat and closes the picker; for create-and-forward it
 * points the activity's current target at the new group and starts the forward. A failed invite
 * send does nothing here, so the picker stays open.
 */
package com.pelvilin.module_im.contacts.activity

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.ui.ChatActivity

class GroupCreateCallback(private val activity : ChooseFriendsListActivity) : RequestCallback<GroupModel>{

    override fun onSuccess(data: GroupModel?, msg: String) {
        LCIMPublicPublishHelper.publishInviteToGroupMsg(data,GroupMemberModel(activity.getFriendIds(),activity.getFriendNames()),object :OnPublicSendMessageListener{
            override fun onErrorListener(errorMsg: String?, msgId: String?) {
            }

            override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
                // Caching happens before the branch, so it is done for every page type, including
                // those the when ignores.
                LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg,false)
                when(activity.pageType){
                    ChooseUserPageType.PAGE_CREATE_GROUP_CHAT -> {
                        ToastHelper.show(R.string.str_create_success)
                        ChatActivity.action(activity, data?.id,data?.groupChatId,data?.groupName,data?.groupAvatar,1)
                        activity.finish()
                    }
                    ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD ->{
                        // Chat id and receiver id fall back to an empty string when the reply
                        // lacks them; the name may stay null.
                        activity.currentChatId= data?.groupChatId ?: ""
                        activity.currentReceiveId= data?.groupId ?: ""
                        activity.currentReceiveName= data?.groupName
                        // publishMessage runs only after the three target fields above name the
                        // new group.
                        activity.publishMessage()
                    }
                    else -> {}
                }
            }
        })
    }
}

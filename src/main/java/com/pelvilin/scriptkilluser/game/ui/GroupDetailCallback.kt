/*
 * Takes a group result, fetches that group's full details and publishes a group-invite message to
 * its members through the LeanCloud publish helper. Control runs through three nested callbacks:
 * the first result's id feeds getGroupDetail, its response builds the GroupModel and member lists,
 * and the send completion caches the conversation, refreshes game details, opens the group chat
 * and finishes the activity.
 */
package com.pelvilin.scriptkilluser.game.ui

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.ui.ChatActivity

class GroupDetailCallback(private val activity: GameDetailsActivity) : RequestCallback<GroupInfoBean> {

    override fun onSuccess(d: GroupInfoBean?, msg: String) {
        // d?.id!! throws NullPointerException if the result or its id is null, before any request;
        // a null chatP2GDetailViewModel skips the whole chain.
        activity.chatP2GDetailViewModel?.getGroupDetail(d?.id!!, object : RequestCallback<GroupInfoBean> {
            override fun onSuccess(data: GroupInfoBean?, msg: String) {
                var group = GroupModel()
                group.groupChatId = data?.groupChatId
                // This !! also throws on a null response, and it smart-casts data to non-null for
                // the lines below.
                group.groupId = data?.id!!
                group.groupName = data?.groupName
                group.groupAvatar = ""
                // members must actually be an ArrayList, or these casts throw ClassCastException.
                LCIMPublicPublishHelper.publishInviteToGroupMsg(
                    group,
                    GroupMemberModel(
                        activity.getFriendIds(data.members as ArrayList<MemberInfo>),
                        activity.getFriendNames(data.members as ArrayList<MemberInfo>)
                    ),
                    object : OnPublicSendMessageListener {
                        override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
                            LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
                            activity.loadHelper.showSuccessToast("创建成功")
                            activity.viewModel?.getGameDetails(activity.gameId)
                            ChatActivity.action(
                                activity, data?.id, data?.groupChatId,
                                data?.groupName, data?.groupAvatar,
                                1
                            )
                            activity.finish()
                        }

                        // Send failures are ignored: no message, no navigation, and the activity
                        // stays open.
                        override fun onErrorListener(errorMsg: String?, msgId: String?) {

                        }

                    })
            }

        })

    }

}

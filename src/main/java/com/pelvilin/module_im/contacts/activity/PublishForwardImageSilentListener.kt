/*
 * Tracks one forwarded image in a batch without showing a toast. Each send callback decrements a
 * shared counter, and the one that reaches zero sets RESULT_OK and finishes the activity. A
 * successful send first caches the conversation, the image's url, width and height under the
 * current chat id, and the message as a system record. Only the success path posts the
 * message-list refresh event.
 */
package com.pelvilin.module_im.contacts.activity

import android.app.Activity
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import kotlin.jvm.internal.Ref

class PublishForwardImageSilentListener(val item : ForwardItem,val activity : ChooseFriendsListActivity,val index : Ref.IntRef) : OnPublicSendMessageListener{

    override fun onErrorListener(errorMsg: String?, msgId: String?) {
        // A failed send still counts toward the total, so the activity closes once every send has
        // reported, whatever the outcomes.
        index.element=index.element-1
        if(index.element == 0){
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
        LCChatFilePathCacheHelp.getInstance(activity).cacheImageInfo(activity.currentChatId, imMsg.messageId, "", (item as ImageForwardItem).url, (item as ImageForwardItem).width,(item as ImageForwardItem).height, "IMG", UserInfoUtils.userId, UserInfoUtils.userNickName, UserInfoUtils.userAvatar)
        LCIMPublicPublishHelper.saveSystemMsg(conversation.conversationId,imMsg)
        index.element=index.element-1
        // The test is for exactly zero, so the counter must start at the number of sends; started
        // at 0, it would drop to -1 and this branch would never run.
        if(index.element == 0){
            activity.setResult(Activity.RESULT_OK)
            EventUtils.postMessage(R.id.notifyMessageList)
            activity.finish()
        }
    }
}

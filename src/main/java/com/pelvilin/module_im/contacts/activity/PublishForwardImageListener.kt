/*
 * Completion listener for one forwarded image out of a batch whose listeners share one counter. On
 * success it caches the conversation, the image's url and size, and the message as a system
 * record, then decrements the counter; an error only decrements it. Whichever callback brings the
 * counter to zero sets RESULT_OK and closes the picker, with a toast and a message-list refresh
 * event only on the success path.
 */
package com.pelvilin.module_im.contacts.activity

import android.app.Activity
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import kotlin.jvm.internal.Ref

class PublishForwardImageListener(val item : ForwardItem,val activity : ChooseFriendsListActivity,val index : Ref.IntRef) : OnPublicSendMessageListener{

    override fun onErrorListener(errorMsg: String?, msgId: String?) {
        // Example: with the counter at 2, a failure leaves 1 and nothing closes; the next
        // callback, success or failure, reaches 0 and finishes the activity.
        index.element=index.element-1
        if(index.element == 0){
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
        // item must be an ImageForwardItem or the cast throws; the image is filed under
        // activity.currentChatId, so that field has to still name the target chat when this fires.
        LCChatFilePathCacheHelp.getInstance(activity).cacheImageInfo(activity.currentChatId, imMsg.messageId, "", (item as ImageForwardItem).url, (item as ImageForwardItem).width,(item as ImageForwardItem).height, "IMG", UserInfoUtils.userId, UserInfoUtils.userNickName, UserInfoUtils.userAvatar)
        LCIMPublicPublishHelper.saveSystemMsg(conversation.conversationId,imMsg)
        index.element=index.element-1
        if(index.element == 0){
            ToastHelper.show("转发成功")
            EventUtils.postMessage(R.id.notifyMessageList)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

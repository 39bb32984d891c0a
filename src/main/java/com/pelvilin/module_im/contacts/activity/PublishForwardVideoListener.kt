/*
 * Tracks one forwarded video in a batch whose listeners share one counter. A successful send
 * caches the conversation, the video's thumbnail, url and duration under the current chat id, and
 * the message as a system record. Every callback, success or error, decrements the counter, and
 * the one that reaches zero sets RESULT_OK and finishes the activity.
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
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import kotlin.jvm.internal.Ref

class PublishForwardVideoListener(val item : ForwardItem,val activity : ChooseFriendsListActivity,val index : Ref.IntRef) : OnPublicSendMessageListener{

    override fun onErrorListener(errorMsg: String?, msgId: String?) {
        index.element=index.element-1
        if(index.element == 0){
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
        // item must be a VideoForwardItem or the cast throws; the record is filed under
        // activity.currentChatId with the type tag VIDEO.
        LCChatFilePathCacheHelp.getInstance(activity).cacheVideoInfo(activity.currentChatId, imMsg.messageId, (item as VideoForwardItem).videoThumbUrl, (item as VideoForwardItem).videoThumbUrl, (item as VideoForwardItem).url, (item as VideoForwardItem).duration, "VIDEO", UserInfoUtils.userId, UserInfoUtils.userNickName, UserInfoUtils.userAvatar)
        // The system record is keyed by the conversation id from the callback, not by
        // currentChatId.
        LCIMPublicPublishHelper.saveSystemMsg(conversation.conversationId,imMsg)
        index.element=index.element-1
        // Example: three videos, counter at 3; one error then two successes reach 0 here, so the
        // toast shows, but if the error came last the activity closes from onErrorListener without
        // it.
        if(index.element == 0){
            ToastHelper.show("转发成功")
            EventUtils.postMessage(R.id.notifyMessageList)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

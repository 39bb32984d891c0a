/*
 * Reverse of the block handler: on success it clears isBlackStatus and writes relation 1 to the
 * profile cache and the last-conversation store. It syncs contacts over the chat when a chat id is
 * known and sets the held UserInfo status to 1 in place. It then broadcasts notifyFriendBlack and
 * shows a toast.
 */
package com.pelvilin.module_im.friend.activity

import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp

class UnblockCallback(private val userId: String, private val owner: MoreMenuListener) : RequestCallback<Any?> {
    override fun onSuccess(data: Any?, msg: String) {
        owner.owner.owner.friendInfoViewModel.isBlackStatus.set(false)
        LCChatProfileCacheHelp.getInstance().updateSelfAndFriendRelation(owner.owner.owner, userId, 1)
        LCChatLastConversationHelp.getInstance(owner.owner.owner).updateSelfAndFriendRelation(userId, 1)
        owner.owner.owner.userInfo?.chatId?.run {
            LCIMPublicPublishHelper.publishSyncContactsMsg(this, userId, null)
        }
        owner.owner.owner.friendInfoViewModel.userInfo.value?.status = 1
        EventUtils.postMessage(R.id.notifyFriendBlack)
        ToastHelper.show("操作成功")
    }
}

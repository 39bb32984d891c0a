/*
 * On a successful delete request, drops the friend's cached profile and records relation 0. It
 * syncs contacts over the chat when a chat id is known, broadcasts notifyContactOfDelete with the
 * user id and closes the screen.
 */
package com.pelvilin.module_im.friend.activity

import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp

class DeleteCallback(private val userId: String, private val owner: DeleteActionListener) : RequestCallback<Any?> {
    override fun onSuccess(data: Any?, msg: String) {
        LCChatProfileCacheHelp.getInstance().deleteByUserId(userId)
        LCChatProfileCacheHelp.getInstance().updateSelfAndFriendRelation(owner.owner.owner.owner, userId, 0)
        owner.owner.owner.owner.userInfo?.chatId?.run {
            LCIMPublicPublishHelper.publishSyncContactsMsg(this, userId, null)
        }
        EventUtils.postMessage(R.id.notifyContactOfDelete, userId)
        owner.owner.owner.owner.finish()
    }
}

package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ConversationNotFollowedCallback(
    private val model: IMConversationModel,
    private val outer: LoadConversationCallback,
    private val list: ArrayList<ChatItemViewModel>
) : LCChatProfilesCallBack {
    /**
     * Adds the conversation only when the user is not mutually followed; a null user counts as not
     * followed, and the exception is ignored.
     */
    override fun done(user: IMUser?, exception: Exception?) {
        if (user?.friendAndSelfFollow != true)
            list.add(ChatItemViewModel.transform(model))
    }
}

/*
 * Builds the conversation list shown by the message fragment from a query result, sorts it and
 * hands it to the adapter. For chat type 0, each conversation is filtered by whether its receiver
 * is mutually followed, matching the fragment's isFollow flag. The filtering goes through the
 * followed or not-followed profile callbacks, which add to the shared list; other chat types are
 * added directly.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LoadConversationCallback(val fragment: MessageFragment) : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {

    override fun onCallBack(conversations: MutableList<IMConversationModel>?) {
        val list = ArrayList<ChatItemViewModel>()
        if(conversations != null && conversations.isNotEmpty()) {
            conversations.forEach { model ->
                if (fragment.arguments != null && fragment.arguments?.getInt("chatType") == 0) {
                    if (fragment.isFollow)
                        LCChatProfileCacheHelp.getInstance().queryUser(model.receiveId, ConversationFollowedCallback(model, this, list))
                    else
                        LCChatProfileCacheHelp.getInstance().queryUser(model.receiveId, ConversationNotFollowedCallback(model, this, list))
                } else {
                    list.add(ChatItemViewModel.transform(model))
                }
            }
            // The sorts are stable, so the last one applied decides first. Top status ranks first,
            // then preview, then last message time breaks the remaining ties.
            if (list.size > 1)
                list.sortWith(ConversationSortByLastMsgTime())
            if (list.size > 1)
                list.sortWith(ConversationSortByPreview())
            if (list.size > 1)
                list.sortWith(ConversationSortByTopStatus())
        }
        // The adapter list is replaced even when empty, and the refresh indicator is finished
        // whenever the view still exists.
        fragment.mAdapter?.setList(list)
        fragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
    }
}

/*
 * Stores a fetched chat config in the row model, then re-sorts and redraws the adapter. It then
 * caches the config under the row's receiver id.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp

class RefreshChatConfigCallback(private val outer: ChatConfigCallback) : RequestCallback<ChatConfigBean> {
    override fun onSuccess(data: ChatConfigBean?, msg: String) {
        outer.model.topStatus.set(data?.topStatus ?: 0)
        outer.model.disturbStatus.set(data?.disturbStatus ?: 0)
        // Uses the same stable sort order as the initial load, with top status applied last so it
        // ranks first. Lists of 0 or 1 rows are not sorted.
        if (outer.fragment.mAdapter?.data != null && outer.fragment.mAdapter!!.data.size > 1) {
            outer.fragment.mAdapter?.data?.sortWith(ConversationSortByLastMsgTime())
        }
        if (outer.fragment.mAdapter?.data != null && outer.fragment.mAdapter!!.data.size > 1) {
            outer.fragment.mAdapter?.data?.sortWith(ConversationSortByPreview())
        }
        if (outer.fragment.mAdapter?.data != null && outer.fragment.mAdapter!!.data.size > 1) {
            outer.fragment.mAdapter?.data?.sortWith(ConversationSortByTopStatus())
        }
        outer.fragment.mAdapter?.notifyDataSetChanged()
        // Keys 0, 1 and 2 hold top, disturb and screenshot status. A null response caches all
        // three as 0.
        val configMap: MutableMap<String, Int> = java.util.HashMap()
        configMap["0"] = data?.topStatus ?: 0
        configMap["1"] = data?.disturbStatus ?: 0
        configMap["2"] = data?.screenshotStatus ?: 0
        LCChatConfigCacheHelp.getInstance(outer.fragment.activity).cacheChatConfig(outer.model.receiveId.get(), configMap)
    }
}

/*
 * Adapter over item_query_chat_group rows: convert gives each ChatItemViewModel to the row's data
 * binding as viewModel. A holder whose binding is null is left untouched.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemQueryChatGroupBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * 搜索结果：群聊
 */
class QueryChatGroupAdapter : BaseQuickAdapter<ChatItemViewModel, BaseDataBindingHolder<ItemQueryChatGroupBinding>>(R.layout.item_query_chat_group) {
    override fun convert(helper: BaseDataBindingHolder<ItemQueryChatGroupBinding>, item: ChatItemViewModel) {
        helper.dataBinding?.viewModel = item
    }
}

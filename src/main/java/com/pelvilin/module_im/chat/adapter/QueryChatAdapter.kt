/*
 * Adapter over item_query_chat rows: for each row, convert hands the ChatItemViewModel to the
 * row's data binding as its viewModel variable. When a holder has no binding, nothing is set.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemQueryChatBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * 搜索结果：聊天记录
 */
class QueryChatAdapter : BaseQuickAdapter<ChatItemViewModel, BaseDataBindingHolder<ItemQueryChatBinding>>(R.layout.item_query_chat) {
    override fun convert(helper: BaseDataBindingHolder<ItemQueryChatBinding>, item: ChatItemViewModel) {
        helper.dataBinding?.viewModel = item
    }
}

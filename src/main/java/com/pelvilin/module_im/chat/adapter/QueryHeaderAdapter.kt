/*
 * Adapter over item_query_header rows: convert sets each ChatItemViewModel as the viewModel
 * variable of the row's data binding. When that binding is null, the row is skipped.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemQueryHeaderBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * 搜索结果：联系人或群聊
 */
class QueryHeaderAdapter : BaseQuickAdapter<ChatItemViewModel, BaseDataBindingHolder<ItemQueryHeaderBinding>>(R.layout.item_query_header) {
    override fun convert(helper: BaseDataBindingHolder<ItemQueryHeaderBinding>, item: ChatItemViewModel) {
        helper.dataBinding?.viewModel = item
    }
}

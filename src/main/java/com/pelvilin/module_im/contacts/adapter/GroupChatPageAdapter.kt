/*
 * Adapter over item_group_chat_page rows: convert hands each GroupInfoBean to the row's data
 * binding as its viewModel variable. Holders without a binding are skipped.
 */
package com.pelvilin.module_im.contacts.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemGroupChatPageBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean

/**
 * 通讯录群聊列表：群头像和群名
 */
class GroupChatPageAdapter :
    BaseQuickAdapter<GroupInfoBean, BaseDataBindingHolder<ItemGroupChatPageBinding>>(R.layout.item_group_chat_page) {
    override fun convert(helper: BaseDataBindingHolder<ItemGroupChatPageBinding>, item: GroupInfoBean) {
        helper.dataBinding?.viewModel = item
    }
}

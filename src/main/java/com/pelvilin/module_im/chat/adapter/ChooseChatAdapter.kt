/*
 * Binds each ChatItemViewModel to the item_choose_chat layout through data binding, so everything
 * the row shows comes from that layout's bindings on the view model.
 */
package com.pelvilin.module_im.chat.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChooseChatBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ChooseChatAdapter : BaseQuickAdapter<ChatItemViewModel, ChooseChatAdapter.ChatBaseViewHolder>(R.layout.item_choose_chat){

    override fun convert(helper: ChatBaseViewHolder, item: ChatItemViewModel) {
        // Binding attaches to the holder's existing item view. If the bind returns null, the view
        // model is not set.
        val binding = DataBindingUtil.bind<ItemChooseChatBinding>(helper.itemView)
        binding?.viewModel = item
    }

    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view){
        val linearChatItem: LinearLayout? = view.findViewById(R.id.linear_chatItem)
    }



}

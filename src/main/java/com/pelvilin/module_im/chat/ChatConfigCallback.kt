/*
 * Applies a cached chat config to a conversation row, then adds the row to the message fragment,
 * using 0 for a missing top or disturb status. The row is added whether or not a config was found.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ChatConfigCallback(val fragment: MessageFragment, val model: ChatItemViewModel) : LCChatConfigCallBack {

    @Override
    override fun done(imChatConfig: IMChatConfig?, e: Exception?) {
        if (imChatConfig != null) {
            model.topStatus.set(imChatConfig.topStatus ?: 0)
            model.disturbStatus.set(imChatConfig.disturbStatus ?: 0)
            fragment.addItemData(-1, model)
        } else {
            fragment.addItemData(-1, model)
            val callBack = RefreshChatConfigCallback(this)
            if (model.chatType.get() == 0) {
            } else if (model.chatType.get() == 1) {
            }
        }
    }
}

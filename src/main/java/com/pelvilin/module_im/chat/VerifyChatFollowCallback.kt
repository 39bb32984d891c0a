/*
 * Ignores the looked-up user and any error, and always reloads conversations through
 * fragment.loadConversation once the lookup finishes.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser

class VerifyChatFollowCallback(private val fragment: MessageFragment) : LCChatProfilesCallBack {

    @Override
    override fun done(imUser: IMUser?, e: Exception?) {
        fragment.loadConversation()
    }
}

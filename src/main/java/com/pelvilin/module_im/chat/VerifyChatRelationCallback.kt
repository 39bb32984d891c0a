/*
 * Clears the shared continue flag when the loaded user is not friendAndSelfFollow; a null user or
 * an error leaves the flag unchanged.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser

import kotlin.jvm.internal.Ref

/**
 * description：判断双方关系
 */


class VerifyChatRelationCallback(private val isContinue: Ref.BooleanRef) : LCChatProfilesCallBack {

    override fun done(im: IMUser?, e: Exception?) {
        if (im != null && !im.friendAndSelfFollow) {
            isContinue.element = false
        }
    }

}

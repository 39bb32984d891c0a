/*
 * Maps LeanCloud message type codes to short preview strings and decides which typed messages are
 * kept. Type 1 passes the message's own text through. Other known codes give a string resource,
 * and unrecognised codes give the unknown-type string.
 */
package com.pelvilin.module_im.utils

import cn.leancloud.im.v2.AVIMTypedMessage

import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage

object MessageTypeUtils {

    /**
     * Returns false only for contact-sync and friend-request messages; every other message,
     * including null, gives true.
     */
    fun isNeedFilterMessage(message : AVIMTypedMessage?): Boolean {
        return when(message) {
            is AVIMSyncContactsMessage,
            is AVIMApplyAddFriendMessage -> false
            else -> true
        }
    }

    /**
     * text is used only for type 1. For example, type 2 yields the image shorthand and type 6
     * yields the unknown shorthand.
     */
    fun getMessageTypeTxt(messageType: Int, text: String): String {
        return when(messageType) {
            1 -> {
                text
            }
            2 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_image)
            }
            10 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_gif)
            }
            3 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_audio)
            }
            4 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_video)
            }
            5 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_pocket)
            }
            7 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_location)
            }
            8 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_card)
            }
            12 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_transfer)
            }
            19 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_chat_records)
            }
            26 -> {
                ResUtils.getString(R.string.lcim_message_shorthand_game)
            }
            else -> {
                ResUtils.getString(R.string.lcim_message_shorthand_unknown)
            }
        }
    }

    /**
     * 基础消息类型
     */
    fun isBaseMessageType(type: Int): Boolean {
        // True for codes 1, 2, 3, 4, 5, 7, 8, 10, 12, 19 and 23. Code 26 has a shorthand above but
        // is not a base type here.
        return type == 1
                ||type == 2
                ||type == 10
                ||type == 3
                ||type == 4
                ||type == 5
                ||type == 7
                ||type == 8
                ||type == 12
                ||type == 19
                ||type == 23
    }
}

/*
 * Builds outgoing LeanCloud IM typed messages from a chat item view model plus an attribute map.
 * Each builder creates one concrete message class, sets the sender from the map's "id" entry and
 * stores the whole map as the message attributes. Some builders also copy text from the model, or
 * wrap a local path or remote URL from the model in an AVFile before constructing the message. The
 * object holds no state, so the builders are independent and can be called in any order.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.AVFile
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGameMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import java.io.FileNotFoundException

/**
 * Every builder follows the same pattern: construct one message, set its sender from the "id" key,
 * then attach the same map as attributes. A new message type is added by copying a builder and
 * swapping the class.
 */
object AVIMMessageHelper {
    fun getTxtMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMTextMessage()
        // Casting to a non-null String is a precondition. A null map, a missing "id" key or a
        // non-String value makes this cast throw instead of producing a message without a sender,
        // and the same holds in every builder below.
        message.setFrom(attatchment?.get("id") as String)
        // Text comes from the model's observable field, and a null value is passed on as null
        // text.
        message.setText(model.text.get() as String?)
        // The full map, including the "id" already used as sender, is stored as attributes, so it
        // travels with the message as well.
        message.setAttrs(attatchment)
        return message
    }

    fun getImgFileMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        // The image is built from the local path held in picPath; because of the non-null cast, a
        // null picPath throws here.
        val message = AVIMImageMessage(model.picPath.get() as String)
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
        return message;
    }

    fun getImgUrlMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // Width and height are copied from the model into the file metadata that accompanies the
        // remote URL.
        val metaData = HashMap<String, Any>()
        metaData.put("width", model.picWidth)
        metaData.put("height", model.picHeight)
        // The file name is the current time in epoch milliseconds as text, for example
        // "123456789". The location is the picUrl value, so this AVFile points at a remote address
        // rather than a local file.
        val file = AVFile(System.currentTimeMillis().toString() + "", model.picUrl.get() as String?, metaData)
        val message = AVIMImageMessage(file)
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    @Throws(FileNotFoundException::class)
    fun getAudioMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val metaData = HashMap<String, Any>()
        // Duration metadata copies voiceLength unchanged.
        metaData.put("duration", model.voiceLength)
        // A null path becomes "", so the substring below always runs on a non-null string.
        val voicePath = model.voiceFilePath.get() as String? ?: ""
        // The name is the part after the last slash, so "/sdcard/rec/a.amr" gives "a.amr". With no
        // slash, lastIndexOf returns -1 and the start index becomes 0, so the whole path is the
        // name; an empty path gives an empty name.
        val name = voicePath.substring(voicePath.lastIndexOf("/") + 1, voicePath.length)
        // This reads a local file by absolute path, which is why the method declares
        // FileNotFoundException.
        val file = AVFile.withAbsoluteLocalPath(name, voicePath)
        // Metadata is assigned after the file is created, so it is in place before the audio
        // message wraps the file.
        file.metaData = metaData
        val message = AVIMAudioMessage(file)
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message
    }

    @Throws(FileNotFoundException::class)
    fun getVideoMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // This uses the same path-to-name split as the audio builder, applied to videoFilePath; no
        // metadata is attached to the video file.
        val voicePath = model.videoFilePath.get() as String? ?: ""
        val name = voicePath.substring(voicePath.lastIndexOf("/") + 1, voicePath.length)
        val file = AVFile.withAbsoluteLocalPath(name, voicePath)
        val message = AVIMVideoMessage(file)
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
        return message as AVIMTypedMessage
    }

    fun getVideoUrlMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // Here videoFilePath is passed as the file's URL rather than read as a local path. The
        // file gets a timestamp name and null metadata, unlike getVideoMessage, which loads the
        // file from disk.
        val file = AVFile(System.currentTimeMillis().toString() + "", model.videoFilePath.get() as String?, null)
        val message = AVIMVideoMessage(file)
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getAddressMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // No coordinates are set on the message itself; it carries only the sender and the
        // attributes.
        val message = AVIMLocationMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getCardMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // This custom type, like the builders below that do not call setText, takes nothing from
        // the model, only the sender and the attribute map.
        val message = AVIMCardMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getRedPocketMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // The sending and receiving sides of red packets and transfers are built by separate
        // builders with separate classes but identical steps.
        val message = AVIMRedPacketMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getGameMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMGameMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message
    }

    fun getReceiveRedPocketMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMReceiveRedPacketMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getTransferMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMTransferMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getReceiveTransferMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMReceiveTransferMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getTouchMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        // The touch, recall, gif, screenshot and timer-clear builders differ only in the class
        // they instantiate.
        val message = AVIMTouchMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getRecallMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMRecallMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getGifMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMGifMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getScreenShortMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMScreenShortMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getTimerClearMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMTimerClearMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }

    fun getSystemMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMSystemMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        // Unlike most custom types, system messages also copy the model text, and it is set after
        // the attributes.
        message.setText(model.text.get() as String?)
        return message;
    }

    fun getInviteToGroupMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMInviteToGroupMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        // Invite messages take their visible text from the model in the same way as system
        // messages.
        message.setText(model.text.get() as String?)
        return message;
    }

    fun getRemoveFromGroupMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMRemoveFromGroupMessage()
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        // Remove-from-group messages follow the same text-copying pattern as invite messages.
        message.setText(model.text.get() as String?)
        return message;
    }

    fun getRecordsMessage(conversation: AVIMConversation?, model: ChatMsgItemViewModel, attatchment: Map<String, Any?>?): AVIMTypedMessage {
        val message = AVIMChatRecordsMessage()
        // The chat records message reads nothing from the model, only the sender and the attribute
        // map.
        message.setFrom(attatchment?.get("id") as String)
        message.setAttrs(attatchment)
        return message;
    }
}

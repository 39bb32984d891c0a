package com.pelvilin.module_im.leancloud.ui

import android.annotation.SuppressLint
import android.view.View
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

/**
 * The lint suppression covers the Rx chain in setPictureWH, whose subscribe result is not kept.
 */
@SuppressLint("CheckResult")
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    /**
     * Sent as the "id" attribute in every attachment built from getAttachment. It stays empty
     * unless something assigns it.
     */
    private var mPublicId: String = ""
    internal var mConversation: AVIMConversation? = null
    @JvmField
    var mFriendRemarkNickName: String = ""
    @JvmField
    var mConversationName: String? = null
    @JvmField
    var mConversationIcon: String? = null
    @JvmField
    var mConversationId: String? = null
    @JvmField
    var mReceiveId: String? = null
    @JvmField
    var mChatType: Int = 0
    /**
     * Mentioned users keyed by id. An "atAll" key switches a text message to the all-members
     * mention mode.
     */
    private var mAtUserMaps: HashMap<String, String> = HashMap()

    /**
     * Skipped when verifySystemContinue returns false. Both outcomes cache the conversation with
     * imMsg, so a failed send is also stored locally, marked ERROR.
     */
    private fun publishSystemMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishSystemMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    /**
     * Follows the same flow as publishSystemMessage, but the payload carries the group member data
     * from getGroupMemberAttachment.
     */
    private fun publishInviteToGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishInviteToGroupMsg(mConversation, model, getGroupMemberAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    private fun publishRemoveFromGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishRemoveFromGroupMsg(mConversation, model, getGroupMemberAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }
        })
    }

    /**
     * This path runs no relation check. On error nothing is updated, so the locally stored apply
     * state only changes after a successful publish.
     */
    private fun publishApplyToGroupStateMessage(model: ChatMsgItemViewModel) {
        LCIMPublishHelper.publishApplyToGroupStateMsg(mConversation, getApplyToGroupStateAttachment(model), object : OnSendMessageListener {
            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                LCChatConversationHelp.getInstance(this@ChatActivity).updateApplyToGroupState(mConversationId, model.messageId, model.applyToGroupStatus.get())
            }

            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
            }
        })
    }

    /**
     * Base attributes that every typed attachment starts from. The key names form the message
     * payload, so renaming a key changes what is sent.
     */
    private fun getAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs: HashMap<String, Any?> = HashMap()
        attrs["id"] = mPublicId
        attrs["avatar"] = UserInfoUtils.getUserAvatar()
        attrs["nickname"] = UserInfoUtils.getUserNickName()
        attrs["receiveId"] = mReceiveId
        attrs["receiveNickName"] = mConversationName
        attrs["receiveAvatar"] = mConversationIcon
        attrs["conversationType"] = mChatType
        attrs["isMessageClearEnable"] = viewModel.timeClearStatus.get()
        attrs["messageClearTimePeriod"] = viewModel.timeClearType.get()
        attrs["UUID"] = model.messageUUID
        attrs["isReSend"] = model.isReSend.get()
        attrs["remarkNickName"] = mFriendRemarkNickName
        attrs["groupNickName"] = viewModel.groupInNickName.get()
        attrs["disturbStatus"] = viewModel.disturbStatus.get()

        if (mChatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
                override fun done(imUser: IMUser?, e: Exception?) {
                }
            })
        }

        return attrs
    }

    private fun getTxtAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        // This cast holds only because getAttachment builds a HashMap. If that return type
        // changes, every get*Attachment cast fails at runtime.
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // Mention fields are added only when at least one user is mentioned. The flag is 2 when
        // "atAll" is present and 1 otherwise. The whole map is serialized as JSON.
        if (mAtUserMaps.size > 0) {
            attrs["isAtMessageEnable"] = if (mAtUserMaps.containsKey("atAll")) 2 else 1
            attrs["atMemberData"] = Gson().toJson(mAtUserMaps)
        }
        return attrs
    }

    private fun getVideoAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        // Uses the remote picture URL when there is one. If it is null or empty, the local
        // thumbnail path is used instead.
        attrs["thumbnail_url"] = if (model.picUrl.get().isNullOrEmpty()) model.videoThumbFilePath.get() else model.picUrl.get()
        // Carries the local video path alongside the message.
        attrs["failureVideo"] = model.videoFilePath.get()
        attrs["duration"] = model.videoDuration
        return attrs
    }

    private fun getAddressAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["locationDetail"] = Gson().toJson(model.addressModel.get())
        return attrs
    }

    internal fun getImageAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["thumbnail_url"] = model.thumbImageUrl.get()
        attrs["useAsOrigin"] = model.useAsOrigin.get()
        attrs["remote_file_size"] = model.remoteFileSize.get()
        return attrs
    }

    // 网络错误后用于失败补发的图片地址
    private fun getImageUrlAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["failurePic"] = model.picUrl.get()
        return attrs
    }

    private fun getCardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["userDetailModel"] = Gson().toJson(model.cardModel.get())
        return attrs
    }

    private fun getRedPocketAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["redPocketDetail"] = Gson().toJson(model.redPocketModel.get())
        return attrs
    }

    private fun getTransferAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["transferDetail"] = Gson().toJson(model.transferModel.get())
        return attrs
    }

    private fun getRecallAttachment(messageId: String?, model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["messageId"] = messageId
        return attrs
    }

    private fun getGifAttachment(gifUrl: String?, model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["stickerUrl"] = gifUrl
        return attrs
    }

    private fun getChatRecordAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["chatRecordsData"] = Gson().toJson(model.recordForwardModel.get())
        return attrs
    }

    private fun getScreenShortAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["screenShortStatus"] = model.screenStatus.get()
        return attrs
    }

    private fun getGroupMemberAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["editMemberData"] = Gson().toJson(model.groupMemberModel.get())
        return attrs
    }

    private fun getApplyToGroupStateAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val attrs = getAttachment(model) as HashMap<String, Any?>
        attrs["groupId"] = mReceiveId
        attrs["messageId"] = model.messageId
        attrs["handleState"] = model.applyToGroupStatus.get()
        return attrs
    }

    /**
     * 转发的时候只转发图片和视频本条消息属性，（大文件下载的判断）等等
     */
    private fun getForwardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        // Forwarded messages do not start from getAttachment. They carry no sender, receiver or
        // UUID fields, only the clear-timer settings and the original-file flags.
        val attrs: HashMap<String, Any?> = HashMap()
        attrs["isMessageClearEnable"] = viewModel.timeClearStatus.get()
        attrs["messageClearTimePeriod"] = viewModel.timeClearType.get()
        attrs["useAsOrigin"] = model.useAsOrigin.get()
        attrs["remote_file_size"] = model.remoteFileSize.get()
        return attrs
    }

    private fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        // Only single chats (type 0) are checked. Group and other chat types continue at once.
        if (mChatType != 0) return true
        LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, e: Exception?) {
                imUser?.let {
                    val friendAndSelfRelation = imUser.friendAndSelfRelation
                    // Relation 2 marks the item ERROR and posts a local system notice. It also
                    // sets the stored status of the message, found by its UUID, to Failed.
                    if (friendAndSelfRelation == 2) {
                        isContinue = false
                        model.chatStatus.set(ChatState.ERROR)
                        publishSystem("消息已发出，但被对方拒绝了")
                        LCChatConversationHelp.getInstance(this@ChatActivity).updateMessageStatus(mConversationId, model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)
                    }
                }
            }
        })
        return isContinue
    }

    private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        // As in verifyChatRelation, only single chats are checked.
        if (mChatType != 0) return true
        LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
            override fun done(imUser: IMUser?, e: Exception?) {
                imUser?.let {
                    val friendAndSelfRelation = imUser.friendAndSelfRelation
                    // Relation 0 or 2 stops the publish. Instead, a system message with the same
                    // attributes and text is stored in the local conversation cache.
                    if (friendAndSelfRelation == 0 || friendAndSelfRelation == 2) {
                        isContinue = false
                        val message = AVIMSystemMessage()
                        message.attrs = getAttachment(model)
                        message.text = model.text.get()
                        message.timestamp = System.currentTimeMillis()
                        // The stored message gets a fresh random UUID as its id, so it never
                        // matches the model's messageUUID.
                        message.messageId = UUID.randomUUID().toString()
                        LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, message, false)
                    }
                }
            }
        })
        return isContinue
    }

    private fun setPictureWH(picUrl: String?, model: ChatMsgItemViewModel) {
        // Null, empty or whitespace-only URLs are skipped, and the model keeps its current size.
        if (StringUtil.isNullOrWhiteSpace(picUrl)) return
        // Reads the picture size off the main thread and applies it to the item
        Observable.create(ObservableOnSubscribe<IntArray> { emitter ->
            val size = FileUtils.getImageWidthHeight(FileUtils.getInputStream(picUrl))
            // If the size cannot be read, the stream completes without a value, and the model's
            // width and height stay unchanged.
            if (size != null) {
                emitter.onNext(intArrayOf(size.width, size.height))
            }
            emitter.onComplete()
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<IntArray> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: IntArray) {
                        // The array order is fixed by the emitter: index 0 is width, index 1 is
                        // height.
                        model.pictureWidth.set(t[0])
                        model.pictureHeight.set(t[1])
                    }

                    // Errors are dropped, and the previous picture size stays in place.
                    override fun onError(e: Throwable) {
                    }
                })
    }

    private fun saveAudio(audioPath: String?, model: ChatMsgItemViewModel) {
        // An empty or null path leaves voiceFilePath unchanged.
        if (audioPath.isNullOrEmpty()) return
        try {
            val filName = StringUtil.getAudioFileName(audioPath)
            val file = File(PictureFileUtils.getAudioDiskCacheDir(this))
            // mkdirs returns false when the directory already exists, so isDirectory lets an
            // existing cache directory through.
            if (file.mkdirs() || file.isDirectory) {
                val imgFile = File(file, filName)
                // If a file with this name is already cached, its path is used directly and no
                // AVFile is created.
                if (!FileUtils.fileExists(imgFile.absolutePath)) {
                    val avFile = AVFile(filName, audioPath, null)
                    avFile.saveInBackground(true, object : ProgressCallback() {
                        override fun done(percentDone: Int?) {
                            // The path is set only on a progress report of exactly 100. Lower or
                            // null values are ignored.
                            if (percentDone == 100) {
                                model.voiceFilePath.set(imgFile.absolutePath)
                                LogUtil.e("保存的音频路径====" + imgFile.absolutePath)
                            }
                        }
                    })
                } else {
                    model.voiceFilePath.set(imgFile.absolutePath)
                    LogUtil.e("已存的音频路径====" + imgFile.absolutePath)
                }
            }
        } catch (e: Exception) {
            // Any failure here is only printed, so voiceFilePath keeps its previous value.
            e.printStackTrace()
        }
    }

}

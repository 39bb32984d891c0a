package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.OtherForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnPreviewDownloadListener
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 聊天室
 */
open class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {
    var mAdapter: ChatMultiMsgAdapter? = null

    lateinit var mConversationId: String
    private var mPlayer: MediaPlayer? = null
    /**
     * A time header is inserted when two messages are more than 120000 ms (2 minutes) apart.
     */
    private var defaultInterval = (60 * 2 * 1000).toLong()
    private val mAtUserMaps = HashMap<String, String>() //选中的@用户

    companion object

    /**
     * 仅处理 timeClearStatus 为 1 的消息：首次时先记录并保存倒计时开始时间，再开始倒计时
     */
    internal fun saveTimeClearStartTime(model: ChatMsgItemViewModel) {
        // Only messages with timeClearStatus 1 count down. A timeClearStart of 0 means the
        // countdown never began, so the start time is stamped and stored first.
        if (model.timeClearStatus.get() == 1) {
            if (model.timeClearStart == 0L) {
                model.timeClearStart = System.currentTimeMillis()
                // The countdown starts only after the stored start time has been updated. If the
                // screen is reopened, the else branch resumes from that stored time instead of
                // restarting.
                LCChatConversationHelp.getInstance(this).updateTimeClearStartTime(
                    mConversationId,
                    model.messageId,
                    model.timeClearStart,
                    object : LCChatConversationHelp.UpdateStatuSuccessCallBack {
                        override fun onCallBack() {
                            startTimeClearCountDown(
                                model
                            )
                        }
                    })
            } else {
                startTimeClearCountDown(model)
            }

        }
    }

    private fun startTimeClearCountDown(model: ChatMsgItemViewModel) {
        // A timeClearType of 0 or less means no countdown, and the label shows "即刻" instead.
        if (model.timeClearType.get() > 0) {
            // The name says surplus, but this value is the time already elapsed since the
            // countdown began. With timeClearType 10 and 3500 ms elapsed, the timer runs for the
            // remaining 6500 ms.
            val surplus = System.currentTimeMillis() - model.timeClearStart
            if (surplus < model.timeClearType.get() * 1000) {
                val timer = object : CountDownTimer(
                    model.timeClearType.get() * 1000 - surplus,
                    1000L
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The label shows whole seconds, rounded down, so 6999 ms shows as "6".
                        model.timeClearSurplusTxt.set((millisUntilFinished / 1000).toString())
                    }

                    override fun onFinish() {
                        deleteMessage(model.messageId, model.messageUUID)
                    }
                }
                timer.start()

            } else {
                // The full period has already passed, for example while the screen was closed, so
                // the message is deleted at once.
                deleteMessage(model.messageId, model.messageUUID)

            }
        } else {
            model.timeClearSurplusTxt.set("即刻")
        }

    }

    internal fun checkAddTimeModel(releaseTime: Long) {
        if (mAdapter?.data == null || mAdapter!!.data.isEmpty()) {
            addTimeModel(releaseTime)
        } else {
            // The gap is measured against the createTime of the last adapter item. For example, a
            // last item at 0 and a new message at 150000 exceed the interval and get a header; a
            // gap of exactly 120000 does not.
            if (releaseTime - mAdapter!!.data.last().createTime > defaultInterval) {
                addTimeModel(releaseTime)
            }
        }
    }

    private fun addTimeModel(releaseTime: Long) {
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(LCIMTimeUtil.getConversationTime(releaseTime))
            mAdapter?.addData(this)
        }

    }

    /**
     * This overload appends the time header to the given list rather than the adapter, so headers
     * can be built into a batch before it is shown.
     */
    private fun addTimeModel(releaseTime: Long, arrayListOf: ArrayList<ChatMsgItemViewModel>) {
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(LCIMTimeUtil.getConversationTime(releaseTime))
            arrayListOf.add(this)
        }

    }


    /**
     * 震动并抖动界面
     */
    fun startVibrate() {
        // The rationale step proceeds without asking. A denial opens the app settings, and "never
        // ask again" only shows a toast.
        val check = constructPermissionsRequest(
            Manifest.permission.VIBRATE,
            onShowRationale = { request: PermissionRequest -> request.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            }, onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            val shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim)
            binding.root.startAnimation(shake)
            val pattern =

                longArrayOf(300, 200, 300, 200, 300, 200)   // 停止 开启 停止 开启
            // Android vibration patterns begin with a delay, so the vibration starts after the
            // first 300 ms.
            vibrator?.vibrate(pattern, -1, null)  //index 为 -1：不重复

        }
        check.launch()
    }

    private fun pausePlayVoice() {
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer?.pause()
            mAdapter?.stopVoiceAnim()
        }
    }

    //////////////////////////////////具体的消息体进行点击////////////////////////////////
    private fun goPicturePreview(url: String) {
        if (mAdapter?.data.isNullOrEmpty() || url.isNullOrEmpty()) return
        val selectList = arrayListOf<LocalMedia>()
        mAdapter?.data?.forEach {
            when (it.chatType.get()) {
                null -> {
                }
                ChatMsgType.IMG -> {
                    selectList.add(LocalMedia().apply {

                        // If the image file is present locally, it is shown from disk with the
                        // remote URL as the original. Otherwise the remote URL is used, with the
                        // thumbnail as the compressed path, or the full URL when there is no
                        // thumbnail.
                        if (FileUtils.fileExists(it.picPath.get())) {
                            originalPath = it.picUrl.get()
                            path = it.picPath.get()
                        } else {
                            originalPath = it.picUrl.get()
                            path = it.picUrl.get()
                            compressPath = if (it.thumbImageUrl.get().isNullOrEmpty()) {
                                it.picUrl.get()
                            } else {
                                it.thumbImageUrl.get()
                            }

                            isOriginal = it.useAsOrigin.get() == 1
                            size = it.remoteFileSize.get().toLong()
                            isCompressed = true
                        }

                        // Every image entry, and every GIF entry below, is given the mime type
                        // image/jpeg.
                        mimeType = "image/jpeg"
                    })
                }
                ChatMsgType.VIDEO -> {
                    selectList.add(LocalMedia().apply {
                        path = it.videoFilePath.get()
                        coverImage = it.videoThumbFilePath.get()
                        mimeType = "video/mp4"
                    })
                }
                ChatMsgType.GIF -> {
                    selectList.add(LocalMedia().apply {
                        path = it.gifUrl.get()
                        mimeType = "image/jpeg"
                    })
                }
                else -> {}
            }
        }

        // The loop does not stop early, so the last matching entry wins. If nothing matches, the
        // preview opens at the first entry.
        var selectPosition = 0
        for (i in selectList.indices) {
            if (selectList[i].path ?: "" == url || selectList[i].originalPath ?: "" == url) {
                selectPosition = i
            }
        }
        val pictureParameterStyle = PictureParameterStyle()
        pictureParameterStyle.isShowTitle = false
        PictureSelector.create(this)
            .setPictureStyle(pictureParameterStyle)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .onPreviewDownloadListener(OnPreviewDownloadListener {
                downloadImageUrl(it)
            })
            .openExternalPreview(selectPosition, selectList)
    }


    private fun downloadImageUrl(imageUrl: String?) {
        if (imageUrl == null || mAdapter?.data == null) return
        // An entry matches by either its full URL or its thumbnail URL. The first match is used,
        // and its full URL is always the one downloaded.
        val localImages = mAdapter!!.data.filter {
            return@filter it.picUrl.get() == imageUrl || it.thumbImageUrl.get() == imageUrl
        }
        if (localImages.isEmpty()) return

        val originUrl = localImages[0].picUrl.get()
        val fileName = StringUtil.getPictureFileName(originUrl)
        val file = File(PictureFileUtils.getDiskCacheDir(this))
        // mkdirs returns false when the directory already exists, so this only gives up when the
        // path is not a directory.
        if (!file.mkdirs()) {
            if (!file.isDirectory) {
                return
            }
        }
        val target = File(file, fileName)
        val avFile = AVFile(fileName, originUrl, null)
        avFile.saveInBackground(true, object : ProgressCallback() {
            override fun done(percentDone: Int?) {
                // The saved path is shown only when the progress reaches 100 and the target file
                // exists.
                if (percentDone == 100 && target.exists()) {
                    ToastHelper.show(target.absolutePath)
                }
            }
        })
    }


    ////////////////////////adapter相关方法////////////////////////
    private fun smoothToPosition(position: Int) {
        val layoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        // Scrolls so that the item just before position sits at the top.
        layoutManager.scrollToPositionWithOffset(position - 1, 0)
    }

    internal fun smoothToTop() {
        val mLayoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        mLayoutManager.scrollToPositionWithOffset(0, 0)
    }


    internal fun smoothToBottom() {
        val mLayoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        // Scrolls only when the view is within 4 items of the end. For example, with 20 items and
        // the last visible position at 17 the list scrolls, but at 16 it stays put.
        if (mAdapter!!.itemCount - mLayoutManager.findLastVisibleItemPosition() < 4) {
            mLayoutManager.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
    }

    internal fun smoothToBottomPosition() {
        val mLayoutManager = binding.recyclerChat.layoutManager as LinearLayoutManager
        // Unlike smoothToBottom, this always jumps to the last item.
        mLayoutManager.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
    }

    private fun setAtUserContent(userId: String, nickName: String) {
        // A user already mentioned is not inserted a second time.
        if (!mAtUserMaps.containsKey(userId)) {
            mAtUserMaps[userId] = nickName
            if (viewModel.chatContent.get().toString().endsWith("@")) {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s%s\u200B ",
                        viewModel.chatContent.get(), nickName
                    )
                )
            } else {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s@%s\u200B ",
                        viewModel.chatContent.get(), nickName
                    )
                )
            }
            // Moves the cursor to the end of the rebuilt text.
            findViewById<EditText>(R.id.edit_chat).setSelection(findViewById<EditText>(R.id.edit_chat).text.length)
        }
    }

    internal fun getForwardItem(it: ChatMsgItemViewModel): ForwardItem {
        // Null text and URLs become empty strings. A chat record without a stored model falls back
        // to an empty RecordForwardItem, and unlisted types become OtherForwardItem.
        val forwardItem = when (it.chatType.get()) {
            ChatMsgType.TXT -> {
                TextForwardItem(it.text.get() ?: "").apply {
                    type = RecordTypeEnum.Text.value
                }
            }
            ChatMsgType.IMG -> {
                ImageForwardItem(
                    it.picUrl.get() ?: "", it.picWidth, it.picHeight
                ).apply {
                    type = RecordTypeEnum.Image.value
                }
            }
            ChatMsgType.VIDEO -> {
                VideoForwardItem(
                    it.videoFilePath.get() ?: "", it.videoDuration, it.picUrl.get()
                ).apply {
                    type = RecordTypeEnum.Video.value
                }
            }
            ChatMsgType.ADDRESS -> {
                AddressForwardItem(it.addressModel.get()).apply {
                    type = RecordTypeEnum.Address.value
                }
            }
            ChatMsgType.CHAT_RECORD -> {
                (it.recordForwardModel.get() ?: RecordForwardItem("", "", null)).apply {
                    type = RecordTypeEnum.Record.value
                }
            }
            else -> {
                OtherForwardItem().apply {
                    type = RecordTypeEnum.Other.value
                }
            }
        }.apply {
            sendId = it.id.get()
            sendName = it.nickName.get()
            sendAvatar = it.avatar.get()
            sendTime = it.releaseTime
        }
        return forwardItem
    }
}

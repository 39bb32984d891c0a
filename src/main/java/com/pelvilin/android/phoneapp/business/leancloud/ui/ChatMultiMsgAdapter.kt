/*
 * Renders a chat conversation as a multi-layout list, mapping each message view model's item type
 * to a layout and binding it through data binding. convert sets the model and a listener bridge on
 * the row's binding, then branches on the generated binding class to fill in notice text, size
 * media bubbles and attach long-press handlers. Most clicks go through the bridge to the single
 * listener set by addOnReSendClickListener. Image and video sizes come either from dimensions
 * stored on the model or from RxJava work on the io scheduler, and a view is only resized
 * afterwards if its tag still points at the same model. Voice playback shares one animation field,
 * and video thumbnails are shared per file path through a weak map.
 */
package com.pelvilin.android.phoneapp.business.leancloud.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.util.image.ImageUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatApplyToGroupBinding
import com.pelvilin.module_im.databinding.ItemChatJoinRedPocketBinding
import com.pelvilin.module_im.databinding.ItemChatMineAudioBinding
import com.pelvilin.module_im.databinding.ItemChatMineCardBinding
import com.pelvilin.module_im.databinding.ItemChatMineGameBinding
import com.pelvilin.module_im.databinding.ItemChatMineGifBinding
import com.pelvilin.module_im.databinding.ItemChatMineImgBinding
import com.pelvilin.module_im.databinding.ItemChatMineRecordBinding
import com.pelvilin.module_im.databinding.ItemChatMineRedBagBinding
import com.pelvilin.module_im.databinding.ItemChatMineTextBinding
import com.pelvilin.module_im.databinding.ItemChatMineThirdShareBinding
import com.pelvilin.module_im.databinding.ItemChatMineTransferBinding
import com.pelvilin.module_im.databinding.ItemChatMineVideoBinding
import com.pelvilin.module_im.databinding.ItemChatNormalBinding
import com.pelvilin.module_im.databinding.ItemChatOtherAudioBinding
import com.pelvilin.module_im.databinding.ItemChatOtherCardBinding
import com.pelvilin.module_im.databinding.ItemChatOtherGameBinding
import com.pelvilin.module_im.databinding.ItemChatOtherGifBinding
import com.pelvilin.module_im.databinding.ItemChatOtherImgBinding
import com.pelvilin.module_im.databinding.ItemChatOtherRecordBinding
import com.pelvilin.module_im.databinding.ItemChatOtherRedBagBinding
import com.pelvilin.module_im.databinding.ItemChatOtherTextBinding
import com.pelvilin.module_im.databinding.ItemChatOtherThirdShareBinding
import com.pelvilin.module_im.databinding.ItemChatOtherTransferBinding
import com.pelvilin.module_im.databinding.ItemChatOtherVideoBinding
import com.pelvilin.module_im.databinding.ItemChatRecallBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.utils.HyperLinkHelper
import com.pelvilin.module_im.utils.TimerClearUtil
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.util.WeakHashMap

/**
 * 支持多布局
 * 区分本人还是对方发消息，是文本还是语音，是否能转跳
 */
class ChatMultiMsgAdapter(data: MutableList<ChatMsgItemViewModel>?) :
    BaseMultiItemQuickAdapter<ChatMsgItemViewModel, BaseViewHolder>(data) {

    //用于存储视频的缩略图，防止一个群里生成n个缩略图
    var videoBitmapMap = WeakHashMap<String, Bitmap>()

    /**
     * Receives the forwarded item events and stays null until addOnReSendClickListener is called;
     * every forward uses a safe call, so events before that point are dropped silently.
     */
    private var mListener: ChatMsgItemViewModel.Listener? = null
    /**
     * Target of both long-press handlers built in convert, the one for message bodies and the one
     * for avatars; null until addOnLongClickListener is called, and presses before then are still
     * consumed.
     */
    private var mLongListener: ChatMsgItemViewModel.OnLongMessageListener? = null
    var savedInstanceState: Bundle? = null
    /**
     * The voice animation started most recently by onVoiceClick. stopVoiceAnim resets it before a
     * new one is assigned, so only one bubble started through this adapter animates at a time.
     */
    private var curPlayAnim: AnimationDrawable? = null

    /**
     * The base adapter picks each row's layout from the item's type, and convert later dispatches
     * on the generated binding class of that layout, so the two must stay in step when a type is
     * added.
     */
    init {
        //普通消息  显示文字，音频，视频，图片，地址，日历 发送失败后的红色告叹号，未读消息数量提示  运用到dataBing的内容
        addItemType(ChatMsgItemViewModel.TYPE_TIME, R.layout.item_chat_time)
        // Vote rows, like time rows, get no branch in convert; whatever they show comes only from
        // the viewModel and listener variables set on their binding.
        addItemType(ChatMsgItemViewModel.TYPE_VOTE, R.layout.item_chat_join_vote)
        addItemType(
            ChatMsgItemViewModel.TYPE_RED_POCKET,
            R.layout.item_chat_join_red_pocket
        )

        // Touch, screen-capture, timer-clear, system, invite, remove and apply-result notices all
        // share this one plain layout, so convert tells them apart by messageType, not by binding
        // class.
        addItemType(ChatMsgItemViewModel.TYPE_TOUCH, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_RECALL, R.layout.item_chat_recall)
        addItemType(
            ChatMsgItemViewModel.TYPE_SCREEN_SHORT,
            R.layout.item_chat_normal
        )
        addItemType(ChatMsgItemViewModel.TYPE_TIMER_CLEAR, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_SYSTEM, R.layout.item_chat_normal)
        addItemType(
            ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP,
            R.layout.item_chat_normal
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP,
            R.layout.item_chat_normal
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP,
            R.layout.item_chat_apply_to_group
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE,
            R.layout.item_chat_normal
        )
        // Friend requests and the received-transfer layouts below have no branch in convert and
        // rely only on their bound variables.
        addItemType(
            ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND,
            R.layout.item_chat_apply_add_friend
        )

        // Messages sent by the current user get the mine layouts. Each has an other counterpart
        // below, and for most kinds only the other-side layouts attach the @ long-press to the
        // avatar.
        addItemType(ChatMsgItemViewModel.TYPE_MINE_TEXT, R.layout.item_chat_mine_text)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_IMG, R.layout.item_chat_mine_img)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_GIF, R.layout.item_chat_mine_gif)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_AUDIO, R.layout.item_chat_mine_audio)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_VIDEO, R.layout.item_chat_mine_video)
        addItemType(
            ChatMsgItemViewModel.TYPE_MINE_RED_POCKET,
            R.layout.item_chat_mine_red_bag
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_MINE_TRANSFER,
            R.layout.item_chat_mine_transfer
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER,
            R.layout.item_chat_mine_receive_tranfer
        )
        addItemType(ChatMsgItemViewModel.TYPE_MINE_CARD, R.layout.item_chat_mine_card)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_GAME, R.layout.item_chat_mine_game)
        addItemType(
            ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD,
            R.layout.item_chat_mine_record
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE,
            R.layout.item_chat_mine_third_share
        )

        addItemType(ChatMsgItemViewModel.TYPE_OTHER_TEXT, R.layout.item_chat_other_text)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_IMG, R.layout.item_chat_other_img)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_GIF, R.layout.item_chat_other_gif)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_AUDIO, R.layout.item_chat_other_audio)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_VIDEO, R.layout.item_chat_other_video)
        addItemType(
            ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET,
            R.layout.item_chat_other_red_bag
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_OTHER_TRANSFER,
            R.layout.item_chat_other_transfer
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER,
            R.layout.item_chat_other_receive_tranfer
        )
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_CARD, R.layout.item_chat_other_card)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_GAME, R.layout.item_chat_other_game)
        addItemType(
            ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD,
            R.layout.item_chat_other_record
        )
        addItemType(
            ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE,
            R.layout.item_chat_other_third_share
        )
    }

    fun setSavedInsatnceState(bundle: Bundle?) {
        savedInstanceState = bundle
    }

    fun onDestory() {

    }

    fun onPause() {

    }

    fun onResume() {

    }

    fun onSaveInstanceState(outState: Bundle?) {

    }

    /**
     * 如果点击播放语音的时候，正在播放另一个的状态，关闭上一条语音的状态
     */
    fun stopVoiceAnim() {
        // Resets a running animation to its first frame before stopping it, so the old bubble
        // shows its idle icon again; an animation that is not running is left on whatever frame it
        // has.
        curPlayAnim?.let { anim ->
            if (anim.isRunning) {
                if (curPlayAnim != null) {
                    curPlayAnim!!.selectDrawable(0)
                    curPlayAnim!!.stop()
                }
            }
        }
    }

    /**
     * Holds a single listener, so a second call replaces the first. It receives every forwarded
     * click kind from the bridge in convert, not only resends.
     */
    fun addOnReSendClickListener(listener: ChatMsgItemViewModel.Listener) {
        mListener = listener
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one; used for both message and
     * avatar long presses.
     */
    fun addOnLongClickListener(listener: ChatMsgItemViewModel.OnLongMessageListener) {
        mLongListener = listener
    }

    /**
     * 往第一个条目加入数据，用于加载历史数据
     */
    fun addDataListToTop(d: List<ChatMsgItemViewModel>?) {
        //仅仅是从头部添加数据进来，不影响其他条目的结构
        if (d == null || d.isEmpty()) {
            // A null or empty batch returns before touching data, so no zero-length insert is
            // notified.
            return
        }
        // Prepending shifts every existing row down by d.size, and notifying only the inserted
        // range lets the list keep the old rows. Example: with 20 rows and 5 history items,
        // positions 0 to 4 are new and the old row 0 becomes row 5.
        data?.addAll(0, d)
        notifyItemRangeInserted(0, d.size)
    }

    /**
     * 移除节点
     */
    fun removeData(d: ChatMsgItemViewModel) {
        // The position is found with equals on the view model, and the same index is used for
        // removal and for the notification so the list and data stay aligned.
        val index = data.indexOf(d)
        data?.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * 恢复选择框状态
     */
    fun restoreDatas() {
        // Clears every check first and then hides every checkbox, returning all rows to normal
        // mode after multi-select. No notify call is made, so views change only through bindings
        // observing these fields.
        val items = data.filter {
            it.isMultiChecked.get()
        }

        items.forEach {
            it.isMultiChecked.set(false)
        }

        data.forEach {
            it.isShowCheckBox.set(false)
        }
    }

    /**
     * 获取选中的条目
     */
    fun getChooseDatas() = data.filter {
        // Returns a new list of the checked items in adapter order; empty when nothing is checked.
        it.isMultiChecked.get()
    }

    /**
     * Runs for each row the base adapter binds, recycled rows included, so anything set here for
     * one item stays on the view for the next item of that layout unless it is set again. The
     * order is: bind the model and a listener bridge, rewrite name and avatar for own messages, do
     * per-layout setup, then flush the binding.
     */
    override fun convert(helper: BaseViewHolder, item: ChatMsgItemViewModel) {
        if (helper.itemView == null) {
            return
        }
        // Binds the row's existing view; the result is null if the view is not a data-binding
        // layout, and then every later step that uses the binding is skipped.
        val binding: ViewDataBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.setVariable(BR.viewModel, item)
        // A fresh bridge is created on each bind. It captures this row's binding and item, which
        // onVoiceClick needs to find the right bubble animation.
        binding?.setVariable(BR.listener, object : ChatMsgItemViewModel.Listener {
            override fun onItemClick(model: ChatMsgItemViewModel) {
                mListener?.onItemClick(model)
            }

            // Text layouts send link clicks through the urlListener set further down, not through
            // this method.
            override fun onHttpClick(url: String?) {

            }

            override fun onImageClick(url: String?) {
                mListener?.onImageClick(url)
            }

            // Does nothing for a model with no voice file path. Otherwise it stops the previous
            // animation and takes this row's drawable from the binding and item captured at bind
            // time: on the mine layout the compound drawable at index 2, on the other layout index
            // 0, with the video-voice flag choosing which text view. The listener then receives
            // the model passed in.
            override fun onVoiceClick(model: ChatMsgItemViewModel) {
                val path: String? = model.voiceFilePath.get()
                if (!path.isNullOrEmpty()) {
                    stopVoiceAnim()
                    curPlayAnim = if (binding is ItemChatMineAudioBinding) {
                        if (item.isVideoVoice.get()) {
                            binding.txtMyVideoVoice.compoundDrawables[2] as AnimationDrawable
                        } else {
                            binding.txtMyVoice.compoundDrawables[2] as AnimationDrawable
                        }
                    } else {
                        // Any binding other than the mine audio one is cast to the other audio
                        // binding, so this callback must only be triggered from the two audio
                        // layouts.
                        if (item.isVideoVoice.get()) {
                            (binding as ItemChatOtherAudioBinding)
                                .txtChatVideoVoice.compoundDrawables[0] as AnimationDrawable
                        } else {
                            (binding as ItemChatOtherAudioBinding)
                                .txtChatVoice.compoundDrawables[0] as AnimationDrawable
                        }
                    }
                    // The animation starts before the listener is told, so playback handling can
                    // later call stopVoiceAnim to reset the icon.
                    curPlayAnim?.start()
                    mListener?.onVoiceClick(model)
                }
            }

            override fun onResendClick(model: ChatMsgItemViewModel) {
                mListener?.onResendClick(model)
            }

            override fun onApplyAddFriend(model: ChatMsgItemViewModel) {
                mListener?.onApplyAddFriend(model)
            }

            override fun onThirdShareClick(url: String?) {
                mListener?.onThirdShareClick(url)
            }

            override fun onVideoClick(model: ChatMsgItemViewModel) {
                mListener?.onVideoClick(model)
            }

            override fun onForwardRecordClick(model: ChatMsgItemViewModel) {
                mListener?.onForwardRecordClick(model)
            }


            override fun onRecallEditClick() {
                mListener?.onRecallEditClick()
            }

            override fun onTransferClick(model: ChatMsgItemViewModel) {
                mListener?.onTransferClick(model)
            }

            override fun onCardClick(model: ChatMsgItemViewModel) {
                mListener?.onCardClick(model)
            }

            override fun onAddressClick(model: ChatMsgItemViewModel) {
                mListener?.onAddressClick(model)
            }

            override fun onRedPacketClick(model: ChatMsgItemViewModel) {
                mListener?.onRedPacketClick(model)
            }

            // Apply-to-group clicks reach the listener through the click handler in
            // initApplyGroupView instead of through this bridge.
            override fun onApplyToGroup(model: ChatMsgItemViewModel) {

            }

            override fun onAvatarClick(model: ChatMsgItemViewModel) {
                mListener?.onAvatarClick(model)
            }
        })
        // For own messages the model's nickname and avatar are overwritten on every bind with the
        // current user's stored values; other messages keep what they carry.
        item.nickName.set(
            if (item.isMineMsg.get()) UserInfoUtils.userNickName
            else item.nickName.get()
        )
        item.avatar.set(
            if (item.isMineMsg.get()) UserInfoUtils.userAvatar
            else item.avatar.get()
        )
        /**
         * 长按消息监听器
         */
        val viewLongListener = View.OnLongClickListener {
            // Returning true consumes the press, so a normal click does not also fire when the
            // finger lifts.
            mLongListener?.onLongClick(it, item)
            true
        }

        /**
         * 长按头像监听器
         */
        val atViewLongListener = View.OnLongClickListener {
            // Only conversationType 1, the group case per the inline note, triggers the @ action;
            // in other conversations the press is still consumed and nothing happens.
            if (item.conversationType.get() == 1) {//群聊时长按头像@
                mLongListener?.onAtLongClick(it, item)
            }
            true
        }

        // Dispatch on the generated binding class. Each layout gets only the setup it needs, and
        // any layout without a branch here relies only on the variables bound above.
        if (binding is ItemChatJoinRedPocketBinding) {
            /**
             * 领取群红包
             */
            initJoinRedPocketView(binding.tvContent, item)
        } else if (binding is ItemChatMineGameBinding) {
            // Both game layouts load the cover from the game model into the same view; a null
            // model passes a null URL to the loader.
            ImageLoadUtil.loadNormalImg(
                context,
                item.gameModel.get()?.cover,
                binding.headPicView
            )
        } else if (binding is ItemChatOtherGameBinding) {
            /**
             * 加载游戏封面
             */
            ImageLoadUtil.loadNormalImg(
                context,
                item.gameModel.get()?.cover,
                binding.headPicView
            )
        } else if (binding is ItemChatApplyToGroupBinding) {
            /**
             * 点击申请入群
             */
            initApplyGroupView(binding.tvConfirm, item)
        } else if (binding is ItemChatNormalBinding) {
            // Every case here shares one layout, so the message type decides the text, and
            // apply-to-group results reuse the system formatting.
            when {
                //点一点
                item.messageType == ChatMsgItemViewModel.TYPE_TOUCH -> {
                    /**
                     * 点一点
                     */
                    initTouchView(binding.tvContent, item)
                }
                //截图
                item.messageType == ChatMsgItemViewModel.TYPE_SCREEN_SHORT -> {
                    /**
                     * 截屏
                     */
                    initScreenShortView(binding.tvContent, item)
                }
                //消息定时清理提示
                item.messageType == ChatMsgItemViewModel.TYPE_TIMER_CLEAR -> {
                    initTimerClearView(binding.tvContent, item)
                }
                //活动/通知/其他 群公告
                item.messageType == ChatMsgItemViewModel.TYPE_SYSTEM -> {
                    initSystemView(binding.tvContent, item)
                }
                //邀请至群聊
                item.messageType == ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP -> {
                    initIniateToGroupView(binding.tvContent, item)
                }
                //移除群聊
                item.messageType == ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP -> {
                    initRemoveFromGroupView(binding.tvContent, item)
                }
                //入群申请的审核结果
                item.messageType == ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE -> {
                    initSystemView(binding.tvContent, item)
                }
            }
        } else if (binding is ItemChatRecallBinding) {
            initRecallView(binding.tvContent, binding.tvAnewEdit, item)
        } else if (binding is ItemChatMineTextBinding) {
            /**
             * 设置文本字体大小
             */
            val fontSize =
                SharedpreferenceManager.getInstance().getFloat("chatTextSize", 15f)
            // The size is read from the chatTextSize preference on every bind, defaulting to 15,
            // so a changed setting reaches each row as it is rebound.
            binding.txtMyMsg.textSize = fontSize
            // Link spans in the message call back through this object, which forwards the URL to
            // the external listener's onHttpClick.
            binding.urlListener = object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                override fun onUrlLinkClick(widget: View, url: String) {
                    mListener?.onHttpClick(url)
                }
            }
            // Own text rows get the long press only on the bubble, with no @ handler on an avatar.
            binding.txtMyMsg.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineImgBinding) {
            //显示图片
            initPictureView(binding.imgMyPic, item)
            // Images are sized before the long-press handler is set; initPictureView may resize
            // again later when an async size lookup finishes.
            binding.imgMyPic.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineGifBinding) {
            binding.imgMyPic.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineAudioBinding) {
            /**
             * 我的语音
             */
            //根据语音时长设置气泡长短
            if (item.isVideoVoice.get()) {
                // Only the visible bubble, video voice or normal voice, is resized, but both views
                // get the long-press handler below.
                initAudioView(binding.txtMyVideoVoice, item.voiceLength, item)
            } else {
                initAudioView(binding.txtMyVoice, item.voiceLength, item)
            }
            // Setting both handlers means whichever of the two voice views is shown responds to a
            // long press.
            binding.txtMyVoice.setOnLongClickListener(viewLongListener)
            binding.txtMyVideoVoice.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineVideoBinding) {
            /**
             * 初始化我发出的视频
             */
            initVideoView(binding.videoPic, item)
            // The video thumbnail and its size are set by initVideoView, which may finish
            // asynchronously after this bind returns.
            binding.videoPic.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineRedBagBinding) {
            /**
             * 我发出去的红包
             */
            binding.llRedPacket.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineCardBinding) {
            /**
             * 我发出去的名片
             */
            binding.llCard.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineRecordBinding) {
            /**
             * 初始化我发出去的转发的聊天记录
             */
            binding.llRecord.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatMineTransferBinding) {
            /**
             * 我发出去的转账，不设置长按
             */
        } else if (binding is ItemChatMineThirdShareBinding) {
            /**
             * 初始化第三方分享
             */
            binding.llShare.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatOtherTextBinding) {
            /**
             *  设置文本字体大小
             */
            val fontSize =
                SharedpreferenceManager.getInstance().getFloat("chatTextSize", 15f)
            // Same preference lookup as for own text, so font size matches on both sides of the
            // conversation.
            binding.tvContent.textSize = fontSize
            binding.urlListener = object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                override fun onUrlLinkClick(widget: View, url: String) {
                    mListener?.onHttpClick(url)
                }

            }
            binding.tvContent.setOnLongClickListener(viewLongListener)
            // Received messages add the @ handler on the avatar, which only acts in group
            // conversations.
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherImgBinding) {
            /**
             * 初始化图片视图
             */
            initPictureView(binding.imgChatPic, item)
            binding.imgChatPic.setOnLongClickListener(viewLongListener)
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherGifBinding) {
            /**
             * 初始化闪图视图
             */
            binding.imgChatPic.setOnLongClickListener(viewLongListener)
        } else if (binding is ItemChatOtherAudioBinding) {
            /**
             * 初始化语音消息
             */
            //根据语音时长设置气泡长短
            if (item.isVideoVoice.get()) {
                initAudioView(binding.txtChatVideoVoice, item.voiceLength, item)
            } else {
                initAudioView(binding.txtChatVoice, item.voiceLength, item)
            }

            // As with own audio, both voice views get the handler regardless of which one is
            // visible.
            binding.txtChatVideoVoice.setOnLongClickListener(viewLongListener)
            binding.txtChatVoice.setOnLongClickListener(viewLongListener)
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherVideoBinding) {
            /**
             * 初始化视频消息
             */
            initVideoView(binding.videoPic, item)
            binding.videoPic.setOnLongClickListener(viewLongListener)
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherRedBagBinding) {
            /**
             * 初始化收到红包
             */
            binding.llRedPacket.setOnLongClickListener(viewLongListener)
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherCardBinding) {
            /**
             * 初始化收到名片
             */
            binding.llCard.setOnLongClickListener(viewLongListener)
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherRecordBinding) {
            /**
             * 初始化聊天记录消息
             */
            binding.llRecord.setOnLongClickListener(viewLongListener)
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherTransferBinding) {
            /**
             * 初始化收到的转账消息
             */
            binding.ivAvatar.setOnLongClickListener(atViewLongListener)
        } else if (binding is ItemChatOtherThirdShareBinding) {
            /**
             * 初始化第三方分享
             */
            binding.llShare.setOnLongClickListener(viewLongListener)
        }
        // Applies pending binding changes immediately instead of on the next frame, so the row is
        // measured with the new item's content before it is drawn.
        binding?.executePendingBindings()
    }

    /**
     * 撤回消息展示
     * */
    private fun initRecallView(
        titleView: TextView,
        editView: TextView,
        data: ChatMsgItemViewModel
    ) {
        // Own recalls offer re-edit only when the recalled message was text and releaseTime is
        // less than 120000 ms (two minutes) before now; recalled 90 s ago shows the edit view, 130
        // s ago hides it. Every branch sets the visibility, so a recycled row never keeps the
        // previous state.
        if (data.isMineMsg.get()) {
            titleView.text = "你撤回了一条消息"
            if (data.recallMessageType.get() == ChatMsgItemViewModel.TYPE_MINE_TEXT
                && System.currentTimeMillis() - data.releaseTime < 120000
            ) {//2m以内可以重新编辑
                editView.visibility = View.VISIBLE
            } else {
                editView.visibility = View.GONE
            }
        } else {
            // Other people's recalls never offer re-edit and name the sender in quotes.
            titleView.text = String.format("\"%s\"撤回一条消息", data.userNickname)
            editView.visibility = View.GONE
        }
    }

    /**
     * 消息定时展示
     * */
    private fun initTimerClearView(view: TextView, data: ChatMsgItemViewModel) {
        // A negative timeClearType means the timer was turned off; zero or more is passed to
        // TimerClearUtil to build the countdown line under the notice.
        if (data.timeClearType.get() < 0) {
            if (data.isMineMsg.get()) {
                view.text = "你关闭了\"消息定时清理\""
            } else {
                view.text = String.format("\"%s\"关闭了\"消息定时清理\"\n", data.userNickname)
            }
        } else {
            if (data.isMineMsg.get()) {
                view.text = String.format(
                    "你开启了\"消息定时清理\"\n%s",
                    TimerClearUtil.getCountDownTip(data.timeClearType.get())
                )
            } else {
                view.text = String.format(
                    "\"%s\"开启了\"消息定时清理\"\n%s",
                    data.userNickname,
                    TimerClearUtil.getCountDownTip(data.timeClearType.get())
                )
            }
        }
    }

    /**
     * 截屏展示
     * */
    private fun initScreenShortView(view: TextView, data: ChatMsgItemViewModel) {
        // screenStatus 1 selects the switched-on strings, and any other value selects the closed
        // variants. The other-side strings are format templates filled with the sender's nickname.
        if (data.isMineMsg.get()) {
            if (data.screenStatus.get() == 1) {
                view.text =
                    ResUtils.getString(R.string.lcim_message_shorthand_screen_short)
            } else {
                view.text =
                    ResUtils.getString(R.string.lcim_message_shorthand_screen_short_close)
            }
        } else {
            if (data.screenStatus.get() == 1) {
                view.text = String.format(
                    ResUtils.getString(R.string.lcim_message_shorthand_screen_short_who),
                    data.userNickname
                )
            } else {
                view.text = String.format(
                    ResUtils.getString(R.string.lcim_message_shorthand_screen_short_who_close),
                    data.userNickname
                )
            }
        }
    }

    /**
     * 点一点展示
     * */
    private fun initTouchView(
        view: TextView,
        data: ChatMsgItemViewModel
    ) {
        // The same nickname field is used both times: as the target when the user poked, and as
        // the actor when the user was poked.
        if (data.isMineMsg.get()) {
            view.text = String.format("你戳了一下\"%s\"", data.userNickname)
        } else {
            view.text = String.format("\"%s\"戳了一下你", data.userNickname)
        }
    }

    /**
     * 群公告/系统消息/其他 群通知 展示
     * */
    private fun initSystemView(
        view: TextView,
        data: ChatMsgItemViewModel
    ) {
        // Announcements are limited to two lines with an end ellipsis, 14sp and dark text, then
        // fall through to show the raw text.
        if (data.text.get()?.startsWith("群公告") == true) {
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            view.textSize = 14f
            view.setTextColor(ResUtils.getColor(R.color.color_333333))
        } else if (data.text.get()
                ?.endsWith(ResUtils.getString(R.string.str_chat_screen_short)) == true
        ) {
            // Texts ending with the screen-capture string get the actor prefixed and return early,
            // skipping the plain assignment below.
            if (data.isMineMsg.get()) {
                view.text = String.format("你%s", data.text.get())
            } else {
                view.text = String.format("\"%s\"%s", data.userNickname, data.text.get())
            }
            return
        }
        // Every other system text, and announcements after their styling, is shown as it arrives.
        view.text = data.text.get()
    }

    /**
     * 群通知展示：邀请至群聊
     * */
    private fun initIniateToGroupView(
        view: TextView,
        data: ChatMsgItemViewModel
    ) {
        // If the current user's id is among the invited ids, the text says the user was invited.
        // Otherwise it lists all invited names joined by a full-width comma, and the inviter reads
        // as you when the message is the user's own.
        val nickName = data.userNickname
        if (data.groupMemberModel.get()?.userIds?.contains(UserInfoUtils.userId) == true)
            view.text = String.format("\"%s\"邀请你加入群聊", nickName)
        else
            view.text = String.format(
                "\"%s\"邀请\"%s\"加入群聊",
                if (data.isMineMsg.get()) "你" else nickName,
                data.groupMemberModel.get()?.userNames?.joinToString(separator = "，")
            )
    }

    /**
     * 群通知展示：移除群聊
     * */
    private fun initRemoveFromGroupView(
        view: TextView,
        data: ChatMsgItemViewModel
    ) {
        // Same structure as the invite notice: the user's id in the removed list gives the
        // second-person text, otherwise the removed names are listed and the actor is you for own
        // messages.
        val nickName = data.userNickname
        if (data.groupMemberModel.get()?.userIds?.contains(UserInfoUtils.userId) == true)
            view.text = String.format("你被%s移除群聊", nickName)
        else
            view.text = String.format(
                "\"%s\"将\"%s\"移除群聊",
                if (data.isMineMsg.get()) "你" else nickName,
                data.groupMemberModel.get()?.userNames?.joinToString(separator = "，")
            )
    }

    /**
     * 红包
     *
     * @param view 文本
     * @param data 数据
     */
    private fun initJoinRedPocketView(view: TextView, data: ChatMsgItemViewModel) {
        //群昵称为空时使用发送者名字
        var title = if (data.redPocketModel.get()?.groupNickName.isNullOrEmpty())
            // The group nickname is preferred, and the sender name is used when the nickname is
            // null or empty.
            data.redPocketModel.get()?.senderName
        else
            data.redPocketModel.get()?.groupNickName
        // The profile lookup only fills title when it is still null, using the looked-up name or
        // an empty string. The text below is built right after this call with whatever title holds
        // then.
        LCChatProfileCacheHelp.getInstance()
            .queryUser(data.redPocketModel.get()?.senderId, object : LCChatProfilesCallBack {
                override fun done(imUser: IMUser?, e: Exception?) {
                    val avObimUsers = listOfNotNull(imUser)
                    if (!avObimUsers.isNullOrEmpty()) {
                        title =
                            title ?: if (!avObimUsers[0].name.isNullOrEmpty()) avObimUsers[0].name else ""
                    }
                }
            })
        // Three cases: someone took the user's own red pocket, the user took someone else's, or
        // two other people. Each highlights the names with the theme color.
        if (UserInfoUtils.userId == data.redPocketModel.get()?.senderId) {
            if (data.isMineMsg.get()) {
                view.text = "你领取了自己的红包"
            } else {
                val text = String.format(
                    "%s领取了你的红包",
                    StringUtil.emptyOrDefault(data.userNickname, "*")
                )
                // The span covers the nickname at the start, so Tom gives characters 0 to 3. With
                // an empty nickname the star placeholder is printed and the span has zero length.
                val style = SpannableString(text)
                val span = ForegroundColorSpan(ResUtils.getColor(R.color.color_theme))
                //设置指定位字体的前景色
                style.setSpan(
                    span,
                    0,
                    data.userNickname?.length ?: 0,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                view.text = style
            }
        } else {
            if (data.isMineMsg.get()) {
                // The fixed prefix before the title is four characters, so the title span starts
                // at index 4; title Amy spans 4 to 7.
                val text = String.format("你领取了%s的红包", StringUtil.emptyOrDefault(title, "*"))
                val style = SpannableString(text)
                val span = ForegroundColorSpan(ResUtils.getColor(R.color.color_theme))
                //设置指定位字体的前景色
                style.setSpan(span, 4, 4 + (title?.length ?: 0), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                view.text = style
            } else {
                val text = String.format(
                    "%s领取了%s的红包",
                    StringUtil.emptyOrDefault(data.userNickname, "*"),
                    StringUtil.emptyOrDefault(title, "*")
                )
                val style = SpannableString(text)
                //设置指定位字体的前景色
                val span = ForegroundColorSpan(ResUtils.getColor(R.color.color_theme))
                style.setSpan(span, 0, data.userNickname?.length ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                val span1 = ForegroundColorSpan(ResUtils.getColor(R.color.color_theme))
                // The second span starts after the nickname plus the three characters before the
                // title, and an empty nickname is replaced by one star, so its length counts as 1.
                // Example: nickname Bob and title Amy give spans 0 to 3 and 6 to 9.
                style.setSpan(
                    span1,
                    (if (data.userNickname.isNullOrEmpty()) 1 else data.userNickname!!.length) + 3,
                    (if (data.userNickname.isNullOrEmpty()) 1 else data.userNickname!!.length) + 3 + (title?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                view.text = style
            }
        }

    }

    /**
     * 申请入群
     *
     * @param view 文本
     * @param data 数据
     */
    private fun initApplyGroupView(view: TextView, data: ChatMsgItemViewModel) {
        // The confirm button forwards straight to the listener's onApplyToGroup.
        view.click {
            mListener?.onApplyToGroup(data)
        }
    }

    /**
     * 接收转账
     *
     * @param view 文本
     * @param data 数据
     */
    private fun initReceiveTransferView(view: TextView, data: ChatMsgItemViewModel) {
        // When the user is the sender, the sender name leads the text and is highlighted from
        // index 0.
        if (UserInfoUtils.userId == data.transferModel.get()?.senderId) {
            val text = String.format(
                "%s接收了你的转账",
                StringUtil.emptyOrDefault(data.transferModel.get()?.senderName, "*")
            )
            val style = SpannableString(text)
            //设置指定位字体的前景色
            val span = ForegroundColorSpan(ResUtils.getColor(R.color.color_theme))
            style.setSpan(
                span,
                0,
                data.transferModel.get()?.senderName?.length ?: 0,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            view.text = style
        } else {
            val text = String.format(
                "你接收了%s的转账",
                StringUtil.emptyOrDefault(data.transferModel.get()?.senderName, "*")
            )
            // Otherwise the four-character prefix comes first, so the name span starts at index 4;
            // sender Amy spans 4 to 7.
            val style = SpannableString(text)
            val span = ForegroundColorSpan(ResUtils.getColor(R.color.color_theme))
            //设置指定位字体的前景色
            style.setSpan(
                span, 4,
                4 + (data.transferModel.get()?.senderName?.length ?: 0),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            view.text = style
        }
    }


    /**
     * 根据语音时间大小调整语音气泡
     */
    private fun initAudioView(view: TextView?, voiceLength: Int, data: ChatMsgItemViewModel) {
        // The tag joins the length and the file path, so a recycled view already sized for the
        // same voice skips layout work.
        val voiceTag = voiceLength.toString() + data.voiceFilePath.get()
        if (view?.getTag(view.id) != voiceTag) {
            val params = view?.layoutParams
            // Width grows linearly with the length and has no upper limit here. Normal voice is
            // 156/60 dp per second plus 44, so 30 s gives 122 dp; video voice is 137/60 per second
            // plus 63, so 30 s gives 131.5 dp.
            val dp = if (data.isVideoVoice.get()) {
                137f * voiceLength / 60 + 63
            } else {
                156f * voiceLength / 60 + 44
            }
            // The dp value is converted to pixels before it is assigned, since layout params take
            // pixels.
            params?.width = DisplayUtil.dpToPixel(context, dp)
            view?.layoutParams = params
            view?.setTag(view.id, voiceTag)
        }
    }

    /**
     * The model is set as the view's tag first, so async results can check the view still belongs
     * to this model. Known sizes are fitted into a 200 dp box; otherwise the size is looked up in
     * the background and this method runs again.
     */
    fun initPictureView(imageView: ImageView, data: ChatMsgItemViewModel) {
        imageView.setTag(imageView.id, data)
        //根据本地图片的数据来判定显示多大的条目
        var params = imageView.layoutParams
        val maxSize = DisplayUtil.dpToPixel(context, 200f).toInt()
        // Both dimensions must be positive, which also keeps the divisions below from dividing by
        // zero.
        if (data.picWidth > 0 && data.picHeight > 0) {
            when {
                // Integer division, so the ratio must reach 3 to count. 300x1000 gives 3 and a
                // maxSize by maxSize/2 portrait box, while 600x1300 gives 2 and falls through to
                // proportional scaling.
                data.picHeight / data.picWidth > 2 -> {
                    params?.height = maxSize
                    params?.width = maxSize / 2
                }
                // The mirror case for wide images: 1000x300 gives a full-width, half-height box.
                data.picWidth / data.picHeight > 2 -> {
                    params?.width = maxSize
                    params?.height = maxSize / 2
                }
                // Otherwise the longer side takes maxSize and the other side scales, multiplying
                // before dividing to keep integer precision; 600x900 gives width 600*maxSize/900,
                // two thirds of maxSize.
                data.picHeight > data.picWidth -> {
                    params?.height = maxSize
                    params?.width = data.picWidth * maxSize / data.picHeight
                }
                else -> {
                    // Square images land here too and get a maxSize by maxSize box.
                    params?.width = maxSize
                    params?.height = data.picHeight * maxSize / data.picWidth
                }
            }
            imageView.layoutParams = params
        } else if (!StringUtil.isNullOrWhiteSpace(data.picUrl.get())) {
            // With no stored size but a URL, only the image header is read from the network on the
            // io scheduler, and the width and height are delivered on the main thread.
            Observable.create(
                ObservableOnSubscribe<ArrayList<Int>> {
                    //根据网络图片的宽高属性来设置imgview的大小
                    val options = BitmapFactory.Options()
                    //只解码图片的信息，返回的bitmap为空，但options中包含了图片的宽高属性
                    options.inJustDecodeBounds = true
                    // inJustDecodeBounds makes decodeStream return no bitmap and fill only
                    // outWidth and outHeight, so the whole image is never loaded; a failed decode
                    // leaves non-positive values, which onNext rejects.
                    URL(data.picUrl.get()).openStream().use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                    var picWidth = options.outWidth
                    var picHeight = options.outHeight
                    val params = ArrayList<Int>()
                    params.add(picWidth)
                    params.add(picHeight)
                    it.onNext(params)
                }
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<Int>>() {
                    override fun onNext(it: ArrayList<Int>) {
                        // Sizes are stored on the model, so later binds take the synchronous
                        // branch. The view is resized only if its tag is still this exact model,
                        // because a recycled view may now show another message.
                        if (!it.isNullOrEmpty() && it.size > 1 && it[0] > 0 && it[1] > 0) {
                            data.picWidth = it[0]
                            data.picHeight = it[1]
                            if (imageView.getTag(imageView.id) === data) {
                                initPictureView(imageView, data)
                            }
                        }
                    }

                    // Errors such as network failures are swallowed, and the view keeps its
                    // current size.
                    override fun onError(t: Throwable) {
                    }
                })
        }
    }

    /**
     * 初始化视频
     *
     */
    private fun initVideoView(imageView: ImageView, data: ChatMsgItemViewModel) {
        // Thumbnail sources are tried in order: an existing local thumbnail file, then the picture
        // URL, then a frame taken from the video file path itself.
        imageView.setTag(imageView.id, data)
        if (!StringUtil.isNullOrWhiteSpace(data.videoThumbFilePath.get()) && FileUtils.fileExists(
                data.videoThumbFilePath.get()
            )
        ) {//本地视频的缩略图
            //根据本地图片的数据来判定显示多大的条目
            LogUtil.e("-------缓存到本地的缩略图-------地址---" + data.videoThumbFilePath.get())
            // The decoded bitmap's pixel size becomes the view size directly. If decoding fails,
            // the box is 100 by 200 dp in pixels with a placeholder image.
            val size = DisplayUtil.dpToPixel(context, 200f).toInt()
            val bitmap = BitmapFactory.decodeFile(data.videoThumbFilePath.get())
            val params = imageView.layoutParams
            params?.width = bitmap?.width ?: size / 2
            params?.height = bitmap?.height ?: size
            imageView.layoutParams = params
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageResource(R.drawable.holder_image)
            }
        } else if (!StringUtil.isNullOrWhiteSpace(data.picUrl.get())) {//网络视频的缩略图
            // Network thumbnails reuse initPictureView for sizing, which may look up the size
            // asynchronously, while the image loader shows a placeholder until the picture
            // arrives.
            LogUtil.e("-------网络图片-------地址---" + data.picUrl.get())
            initPictureView(imageView, data)
            ImageLoadUtil.loadNormalImg(context, data.picUrl.get(), imageView, R.drawable.holder_image)
        } else if (!StringUtil.isNullOrWhiteSpace(data.videoFilePath.get())) {//本地没有视频的缩略图，系统生成缩略图
            // The map holds its keys weakly, so an entry can disappear once no strong reference to
            // the path string remains, and a later bind then extracts the frame again.
            if (videoBitmapMap.containsKey(data.videoFilePath.get())) {//找找里面有没有，有就直接拿来用了
                LogUtil.e("-------软缓存的原视频缩略图-------")
                val size = DisplayUtil.dpToPixel(context, 200f).toInt()
                val bitmap = videoBitmapMap[data.videoFilePath.get()]
                // A path mapped to no bitmap falls back to size/2 by size; initPictureView then
                // takes its proportional branch, since 2 is not above 2, and gives maxSize/2 by
                // maxSize.
                data.picWidth = bitmap?.width ?: size / 2
                data.picHeight = bitmap?.height ?: size
                initPictureView(imageView, data)
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                } else {
                    imageView.setImageResource(R.drawable.holder_image)
                }
            } else {//原视频的缩略图
                LogUtil.e("-------原视频缩略图-------")
                // Frame extraction runs on io. Paths starting with http use getVideoFrameAtTime,
                // other paths use getVideoThumbnail, and the result is handled on the main thread.
                Observable.just(data.videoFilePath.get())
                    .subscribeOn(Schedulers.io())//在子线程里做耗时操作
                    .map { path: String? ->
                        if (path!!.startsWith("http")) { //如果是网络地址，进行视频抽取缩略图
                            ImageUtils.getVideoFrameAtTime(path)
                        } else {
                            ImageUtils.getVideoThumbnail(path)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())//在主线程回调
                    .subscribe(object : DefaultObserver<Bitmap>() {
                        override fun onNext(bitmap: Bitmap) {
                            // The bitmap is cached and its size stored before the tag check, so
                            // other rows for the same video reuse it even when this view was
                            // recycled; only a view still tagged with this model is resized and
                            // given the bitmap.
                            videoBitmapMap[data.videoFilePath.get()!!] = bitmap
                            data.picWidth = bitmap.width
                            data.picHeight = bitmap.height
                            if (imageView.getTag(imageView.id) === data) {
                                initPictureView(imageView, data)
                                imageView.setImageBitmap(bitmap)
                            }
                        }

                        // On failure nothing is cached and the view keeps what it showed, so the
                        // next bind of this row tries the extraction again.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            Logger.e(e.message ?: "")
                        }

                        override fun onComplete() {

                        }
                    })
            }
        }
    }
}

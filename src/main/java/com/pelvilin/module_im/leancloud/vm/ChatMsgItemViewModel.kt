/*
 * Holds the display state of one chat list row: a layout type code plus data-binding observable
 * fields for text, media, money, vote, forward, friend/group request and timed-clear content. The
 * row reports its messageType through itemType, so a multi-item adapter can pick a layout for it.
 * The Listener and OnLongMessageListener callbacks hand the row, or just a URL, back to the screen
 * when it is tapped or long-pressed. Two getters resolve display values from several fields:
 * getImagePath picks the best available image source, and userNickname picks the best available
 * name.
 */
package com.pelvilin.module_im.leancloud.vm

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import cn.leancloud.im.v2.AVIMTypedMessage
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GameModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupVoteModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import java.io.Serializable
import java.util.UUID

/**
 * Implements MultiItemEntity so that the adapter reads itemType to choose a layout. It implements
 * Serializable so that rows can be passed where a Serializable is required.
 */
class ChatMsgItemViewModel : MultiItemEntity, Serializable {


    /**
     * Click callbacks for a message row. Most of them receive the whole row. onThirdShareClick,
     * onImageClick and onHttpClick receive only a URL string, which may be null. onRecallEditClick
     * receives nothing.
     */
    interface Listener {
        fun onAddressClick(model: ChatMsgItemViewModel)

        fun onCardClick(model: ChatMsgItemViewModel)

        fun onForwardRecordClick(model: ChatMsgItemViewModel)

        fun onThirdShareClick(url: String?)

        fun onApplyAddFriend(model: ChatMsgItemViewModel)

        fun onApplyToGroup(model: ChatMsgItemViewModel)

        fun onItemClick(model: ChatMsgItemViewModel)

        fun onAvatarClick(model: ChatMsgItemViewModel)

        fun onResendClick(model: ChatMsgItemViewModel)

        fun onImageClick(imgUrl: String?)

        fun onVoiceClick(model: ChatMsgItemViewModel)

        fun onVideoClick(model: ChatMsgItemViewModel)

        fun onRedPacketClick(model: ChatMsgItemViewModel)

        fun onTransferClick(model: ChatMsgItemViewModel)

        fun onRecallEditClick()

        fun onHttpClick(url: String?)
    }

    /**
     * Long-press callbacks receive the pressed View as well as the row, so the caller knows both
     * what was pressed and where.
     */
    interface OnLongMessageListener {
        fun onLongClick(view: View, model: ChatMsgItemViewModel)

        fun onAtLongClick(view: View, model: ChatMsgItemViewModel)
    }

    companion object {
        //提示类
        val TYPE_TIME = -1
        /**
         * Prompt and system rows use the negative codes -1 to -13. This keeps them apart from both
         * ranges of bubble codes.
         */
        val TYPE_VOTE = -2
        val TYPE_RED_POCKET = -3
        val TYPE_TOUCH = -4
        val TYPE_RECALL = -5
        val TYPE_SCREEN_SHORT = -6//截屏
        val TYPE_TIMER_CLEAR = -7//定时清理
        val TYPE_SYSTEM = -8
        val TYPE_INVITE_TO_GROUP = -9
        val TYPE_REMOVE_FROM_GROUP = -10
        val TYPE_APPLY_TO_GROUP = -11
        val TYPE_APPLY_TO_GROUP_STATE = -12
        val TYPE_APPLY_TO_ADD_FRIEND = -13

        //别人发的
        val TYPE_OTHER_TEXT = 20
        val TYPE_OTHER_IMG = 21
        val TYPE_OTHER_AUDIO = 22
        val TYPE_OTHER_VIDEO = 23
        val TYPE_OTHER_RED_POCKET = 24
        val TYPE_OTHER_TRANSFER = 25
        val TYPE_OTHER_RECEIVE_TRANSFER = 26
        val TYPE_OTHER_ADDRESS = 27
        val TYPE_OTHER_CARD = 28
        val TYPE_OTHER_GIF = 29
        val TYPE_OTHER_CHAT_RECORD = 30
        val TYPE_OTHER_THIRD_SHARE = 31
        val TYPE_OTHER_GAME = 32

        //自己发的
        val TYPE_MINE_TEXT = 1
        /**
         * Each own-message code from 1 to 13 pairs with the matching code for another sender's
         * message, 19 higher. For example, TYPE_MINE_IMG is 2 and TYPE_OTHER_IMG is 21, and
         * TYPE_MINE_GAME is 13 and TYPE_OTHER_GAME is 32.
         */
        val TYPE_MINE_IMG = 2
        val TYPE_MINE_AUDIO = 3
        val TYPE_MINE_VIDEO = 4
        val TYPE_MINE_RED_POCKET = 5
        val TYPE_MINE_TRANSFER = 6
        val TYPE_MINE_RECEIVE_TRANSFER = 7
        val TYPE_MINE_ADDRESS = 8
        val TYPE_MINE_CARD = 9
        val TYPE_MINE_GIF = 10
        val TYPE_MINE_CHAT_RECORD = 11
        val TYPE_MINE_THIRD_SHARE = 12
        val TYPE_MINE_GAME = 13
    }

    //区分消息的类型
    var messageType = -1

    //消息id
    var messageId: String? = ""

    //消息uuid
    var messageUUID = UUID.randomUUID().toString()

    //当前消息的类型
    var chatType = ObservableField(ChatMsgType.TXT)

    //当前对话的类型
    var conversationType = ObservableInt(0)

    //再次发送消息
    var isReSend = ObservableBoolean(false)
    /**
     * The LeanCloud typed message behind this row. It may stay null, and nothing in this class
     * reads it.
     */
    var avimMessage: AVIMTypedMessage? = null

    //是否为我的消息
    val isMineMsg = ObservableBoolean(true)

    //发送的用户ID
    val id = ObservableField<String>()

    //发送用户昵称
    val nickName = ObservableField<String>()

    //发送用户头像
    val avatar = ObservableField<String>()

    //聊天消息内容
    val text = ObservableField<String>()

    //发送的图片
    val picUrl = ObservableField<String>()

    //是否发送原图
    val useAsOrigin = ObservableInt()

    //发送图片的大小
    val remoteFileSize = ObservableLong()

    //接收图片缩略图路径
    val thumbImagePath = ObservableField<String>()

    //图片缩略图的URL
    val thumbImageUrl = ObservableField<String>()

    //图片本地路径
    val picPath = ObservableField<String>("")
    /**
     * picWidth and picHeight are plain Ints, not observables, so changing them does not notify
     * bound views.
     */
    var picWidth = 0
    var picHeight = 0

    //接收Gif图片url
    val gifUrl = ObservableField<String>()

    //发送语音 voiceDuration
    val voiceDuration = ObservableField<String>()

    //红包状态
    val redPacketStatus = ObservableInt()

    //转账、收款状态
    val transferStatus = ObservableInt()

    //消息时间
    val chatTime = ObservableField<String>()

    //消息状态
    val chatStatus = ObservableField(ChatState.PUBLISH)

    /**
     * Starts as true for every new row.
     */
    val isVideoVoice = ObservableBoolean(true)

    //该消息发送的时间
    var createTime = System.currentTimeMillis()

    /**
     * Like createTime, this defaults to the moment the row object is constructed.
     */
    var releaseTime = System.currentTimeMillis()


    //接收信息语音文件路径
    var voiceFilePath = ObservableField<String>()

    //语音文件时长
    var voiceLength = 0

    //语音未读
    val isVoiceUnread = ObservableBoolean()

    //接收信息视频文件路径
    var videoFilePath = ObservableField<String>()

    //接收信息视频时长
    var videoDuration = 0L

    //视频缩略图路径
    val videoThumbFilePath = ObservableField<String>()

    //投票
    var voteModel = ObservableField<GroupVoteModel>()

    //红包
    var redPocketModel = ObservableField<RedPocketModel>()

    //游戏
    var gameModel = ObservableField<GameModel>()

    //转账
    var transferToUser = ObservableField<String>()

    //转账
    var transferModel = ObservableField<RedPocketModel>()

    //位置
    var addressModel = ObservableField<AddressModel>()

    //个人名片
    var cardModel = ObservableField<Contacts>()

    //聊天记录转发
    var recordForwardModel = ObservableField<RecordForwardItem>()

    //第三方分享消息
    var thirdShareForwardModel = ObservableField<ThirdShareForwardItem>()

    //申请添加好友消息
    var applyAddFriendModel = ObservableField<NewFriendBean>()

    //备注名称
    var remarkNickName = ObservableField<String>()

    //群内昵称或者群名称
    var groupInNickName = ObservableField<String>()

    //撤回消息的类型
    var recallMessageType = ObservableInt()

    //是否显示多选框
    var isShowCheckBox = ObservableBoolean()

    //是否多选选择
    var isMultiChecked = ObservableBoolean()


    //截图截屏提示
    var screenStatus = ObservableInt()

    //展示定时清理的view
    var timeClearStatus = ObservableInt()

    //定时清理的类型
    var timeClearType = ObservableInt()

    //定时清理剩余时间
    var timeClearSurplus = ObservableLong()
    /**
     * A plain Long beside the observable timeClearSurplus, so changing it does not refresh any
     * binding.
     */
    var timeClearStart = 0L

    //定时清理剩余时间的展示文字
    var timeClearSurplusTxt = ObservableField<String>()

    //群成员变化
    var groupMemberModel = ObservableField<GroupMemberModel>()

    //申请入群的审核状态
    var applyToGroupStatus = ObservableInt()

    private var imagePath = ""

    fun setImagePath(path: String) {
        imagePath = path
    }

    /**
     * Prefers files on disk to network URLs, in this order: thumbnail file, full picture file,
     * thumbnail URL, full picture URL, then an empty string. For example, if no thumbnail file
     * exists but picPath does while both URLs are set, the result is picPath. A URL is chosen only
     * when it is non-null and non-empty. A null from get() becomes "".
     */
    fun getImagePath(): String {
        return if (FileUtils.fileExists(thumbImagePath.get())) {
            thumbImagePath.get() ?: ""
        } else {
            if (FileUtils.fileExists(picPath.get())) {
                picPath.get() ?: ""
            } else if (thumbImageUrl.get()?.isNotEmpty() == true) {
                thumbImageUrl.get() ?: ""
            } else if (picUrl.get()?.isNotEmpty() == true) {
                picUrl.get() ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * Computed on each read from three fields, in priority order: remark name, then in-group
     * nickname, then nickName. Null or empty values are skipped. For example, a remark of "" with
     * a group nickname of "Bob" gives "Bob". If all three are empty, the result is "".
     */
    var userNickname = ""
        get() {
        return if (remarkNickName.get()?.isNotEmpty() == true) {
            remarkNickName.get() ?: ""
        } else if (groupInNickName.get()?.isNotEmpty() == true) {
            groupInNickName.get() ?: ""
        } else {
            nickName.get() ?: ""
        }
    }

    /**
     * Returns messageType unchanged. A row whose type was never set keeps -1, which is the same
     * value as TYPE_TIME.
     */
    override val itemType: Int get() {
        return messageType
    }
}

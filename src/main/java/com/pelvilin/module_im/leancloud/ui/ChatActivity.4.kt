package com.pelvilin.module_im.leancloud.ui

import android.view.View
import cn.leancloud.im.v2.AVIMMessage
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GameModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

/**
 *
 * Description: 聊天界面
 */
open class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

  /**
   * Compared with loadType in parseData. Any other loadType value takes the non-load-more branch.
   */
  companion object {
    private var LOADING_LOADMORE = 0

  }

  var mAdapter: ChatMultiMsgAdapter? = null

  var mConversationId: String? = null

  /**
   * 2 * 60 * 1000 = 120000 ms. A time entry is added only when the gap is strictly greater, so two
   * messages exactly 2 minutes apart share one.
   */
  private var defaultInterval = 2 * 60 * 1000L //默认间隔2分钟
  private var mPublicId: String = ""
  var mFriendRemarkNickName = ""

  /**
   * Turns stored messages into list items, adding time entries where gaps exceed defaultInterval.
   * Returns an empty list for a null or empty input. Unknown messageType values still produce an
   * item with only the common fields and status set.
   */
  private fun parseData(messageList: List<IMMessageModel>?, loadType: Int): MutableList<ChatMsgItemViewModel> {
    val result = ArrayList<ChatMsgItemViewModel>()
    messageList?.forEach { message ->
      val itemViewModel = ChatMsgItemViewModel()
      // Ownership is decided only by createId matching mPublicId. It drives every MINE/OTHER
      // choice below, so mPublicId must be set before parsing.
      itemViewModel.isMineMsg.set(message.createId.equals(mPublicId))
      itemViewModel.id.set(message.createId)
      itemViewModel.avatar.set(message.avatar)
      itemViewModel.nickName.set(message.nickName)
      itemViewModel.remarkNickName.set(message.remarkNickName)
      itemViewModel.groupInNickName.set(message.groupInNickName)
      // A missing createTime becomes -1. That -1 still takes part in the gap checks and the sort,
      // so such messages sort first.
      itemViewModel.createTime = message.createTime ?: -1
      itemViewModel.releaseTime = message.timestamp ?: -1
      itemViewModel.messageId = message.messageId
      itemViewModel.chatTime.set(LCIMTimeUtil.getConversationTime(message.createTime ?: -1))
      itemViewModel.timeClearStart = message.timeClearStart ?: 0
      itemViewModel.timeClearStatus.set(message.timeClearStatus ?: 0)
      itemViewModel.timeClearType.set(message.timeClearType ?: -1)
      itemViewModel.messageUUID = message.messageUUID ?: ""
        itemViewModel.conversationType.set(message.chatType)
      when (message.messageType) {
        1 -> { //文本
          itemViewModel.text.set(message.messageText)
          itemViewModel.chatType.set(ChatMsgType.TXT)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_TEXT
              else ChatMsgItemViewModel.TYPE_OTHER_TEXT
          //清除@自己消息（锚点）
          if (message.isAtMessageEnable?.equals(1) == true) {
            LCChatAtMeCacheHelp.getInstance(this@ChatActivity)
                .updateAtMessageStatus(mConversationId, message.messageId)
          } else if (message.isAtMessageEnable?.equals(2) == true) {
            LCChatAtMeCacheHelp.getInstance(this@ChatActivity)
                .updateAtMessageStatus(mConversationId, message.messageId)
          }
          // saveTimeClearStartTime is called only for types 1, 2, 4, 5, 7, 8, 10, 12 and 19.
          // Voice, notice-style and group/friend-request items do not record a timed-clear start.
          saveTimeClearStartTime(itemViewModel)
        }
        2 -> { //图片

          itemViewModel.picUrl.set(message.imageUrl)
          itemViewModel.thumbImageUrl.set(message.imageThumbnailUrl)

          itemViewModel.thumbImagePath.set(message.imageThumbPath)
          itemViewModel.picPath.set(message.imagePath)
          itemViewModel.useAsOrigin.set(message.useAsOrigin ?: 0)
          itemViewModel.remoteFileSize.set(message.imageRemoteSize ?: 0L)

          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
            // A failed outgoing image may have no usable remote URL, so the local file and
            // thumbnail paths replace the URLs. Blank paths are skipped and the remote values are
            // kept.
            if (message.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
              if (!StringUtil.isNullOrWhiteSpace(message.imagePath)) {
                itemViewModel.picUrl.set(message.imagePath)
                itemViewModel.picPath.set(message.imagePath)
              }
              if (!StringUtil.isNullOrWhiteSpace(message.imageThumbPath)) {
                itemViewModel.thumbImageUrl.set(message.imageThumbPath)
                itemViewModel.thumbImagePath.set(message.imageThumbPath)
              }
            }

          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
          }
          itemViewModel.chatType.set(ChatMsgType.IMG)
          itemViewModel.picWidth = message.imageWidth
          itemViewModel.picHeight = message.imageHeight
          saveImageAndAddItem(itemViewModel, false)
          saveTimeClearStartTime(itemViewModel)
        }
        3 -> { //音频

          itemViewModel.chatType.set(ChatMsgType.VOICE)
          itemViewModel.voiceFilePath.set(message.audioUrl)
          // Durations under 1 are shown as 1 second, so 0 becomes 1" and never 0". Larger values
          // go through toInt().
          val duration = if (message.duration < 1) 1 else message.duration.toInt()
          itemViewModel.voiceDuration.set("$duration\"")
          itemViewModel.voiceLength = duration
          saveAudio(message.audioUrl, itemViewModel)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
            val status = message.status
            // A failed outgoing voice message plays from the local audioPath instead of audioUrl.
            if (status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
              itemViewModel.voiceFilePath.set(message.audioPath)
            }
          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
          }

          // The callback also hands the item to processData, so a voice item can reach the list
          // there as well as through result.add below. The callback may run after this method has
          // returned and sorted. The messageUUID it copies from the stored row overrides the value
          // set from message.messageUUID.
          LCChatConversationHelp.getInstance(this@ChatActivity)
              .queryMessageByMessageId(mConversationId, message.messageId) { data ->
                if (data.isNotEmpty()) {
                  data[0].apply {
                    itemViewModel.messageUUID = this.messageUUID ?: ""
                  }

                }
                processData(result, itemViewModel, loadType)
              }
        }
        4 -> {
          itemViewModel.chatType.set(ChatMsgType.VIDEO)
          itemViewModel.videoFilePath.set(message.videoUrl)
          itemViewModel.picUrl.set(message.videoThumableUrl)
          itemViewModel.videoDuration = message.videoDuration ?: 0
          saveVideoThumbImg(message.videoThumableUrl ?: "", itemViewModel)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO

            // A failed outgoing video plays from its local path when that path is not blank.
            if (message.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
              if (!StringUtil.isNullOrWhiteSpace(message.videoPath)) {
                itemViewModel.videoFilePath.set(message.videoPath)
              }
            }

          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
            itemViewModel.videoFilePath.set(message.videoUrl)
          }
          saveTimeClearStartTime(itemViewModel)
        }
        5 -> {

          itemViewModel.chatType.set(ChatMsgType.RED_POCKET)
          message.pocketJson?.let {
            itemViewModel.redPocketModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
          itemViewModel.redPacketStatus.set(message.pocketStatus)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
              else ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
          saveTimeClearStartTime(itemViewModel)
        }
        // Type 6 shares ChatMsgType.RED_POCKET with type 5 but uses a single view type for both
        // sides.
        6 -> {
          itemViewModel.chatType.set(ChatMsgType.RED_POCKET)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
          message.pocketJson?.let {
            itemViewModel.redPocketModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
        }
        7 -> {

          itemViewModel.chatType.set(ChatMsgType.ADDRESS)

          message.addressJson?.let {
            itemViewModel.addressModel.set(Gson().fromJson<AddressModel>(it, AddressModel::class.java))
          }

          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_ADDRESS
              else ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
          saveTimeClearStartTime(itemViewModel)
        }
        8 -> {
          itemViewModel.chatType.set(ChatMsgType.CARD)
          // Unlike the other JSON fields, cardJson is parsed without a null check. Gson returns
          // null for a null string, so cardModel can be null here.
          val bean = Gson().fromJson(message.cardJson, Contacts::class.java)
          itemViewModel.cardModel.set(bean)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_CARD
              else ChatMsgItemViewModel.TYPE_OTHER_CARD
          saveTimeClearStartTime(itemViewModel)
        }
        9 -> {
          itemViewModel.chatType.set(ChatMsgType.TOUCH)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_TOUCH

          // For own messages the friend's remark name is shown, not the sender's.
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            // The sender's remark name arrives asynchronously and is set on the item only if a
            // user is found. The exception argument is ignored, so on failure the name from the
            // message stays.
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }


        }
        10 -> {
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
            itemViewModel.gifUrl.set(message.gifUrl)
          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
            itemViewModel.gifUrl.set(message.gifUrl)
          }
          itemViewModel.chatType.set(ChatMsgType.GIF)
          saveTimeClearStartTime(itemViewModel)
        }
        11 -> {
          itemViewModel.chatType.set(ChatMsgType.RECALL)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_RECALL

          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }
        }
        12 -> {
          itemViewModel.chatType.set(ChatMsgType.TRANSFER)
          message.transferJson?.let {
            // Transfer JSON is parsed into RedPocketModel, the same class used for red pockets.
            itemViewModel.transferModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
          // transferToUser is the friend's remark name whichever side sent the transfer.
          itemViewModel.transferToUser.set(mFriendRemarkNickName)
          itemViewModel.transferStatus.set(message.transferStatus)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_TRANSFER
              else ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
          saveTimeClearStartTime(itemViewModel)
        }
        13 -> {
          itemViewModel.chatType.set(ChatMsgType.TRANSFER)
          message.transferJson?.let {
            itemViewModel.transferModel.set(Gson().fromJson<RedPocketModel>(it, RedPocketModel::class.java))
          }
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
          } else {
            itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
          }
        }
        14 -> {
          itemViewModel.chatType.set(ChatMsgType.SYSTEM)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
          itemViewModel.text.set(message.messageText)
        }
        15 -> {
          itemViewModel.chatType.set(ChatMsgType.SCREEN_SHORT)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
          itemViewModel.screenStatus.set(message.screenShortStatus ?: 0)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }
        }
        16 -> {
          itemViewModel.chatType.set(ChatMsgType.TIMER_CLEAR)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
          itemViewModel.timeClearType.set(message.timeClearType ?: -1)
          if (itemViewModel.isMineMsg.get()) {
            itemViewModel.remarkNickName.set(mFriendRemarkNickName)
          } else {
            LCChatProfileCacheHelp.getInstance()
                .queryUser(
                    message.createId,
                    object : LCChatProfilesCallBack {
                      override fun done(user: IMUser?, exception: java.lang.Exception?) {
                        user?.let {
                          itemViewModel.remarkNickName.set(it.remarkNickName)
                        }
                      }
                    })
          }

        }
        17 -> {
          itemViewModel.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
          message.groupMemberJson?.let {
            itemViewModel.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it, GroupMemberModel::class.java))
          }
        }
        18 -> {
          itemViewModel.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
          message.groupMemberJson?.let {
            itemViewModel.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it, GroupMemberModel::class.java))
          }
        }
        19 -> {
          itemViewModel.chatType.set(ChatMsgType.CHAT_RECORD)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
              else ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
          message.chatRecordsJson?.let {
            itemViewModel.recordForwardModel.set(Gson().fromJson<RecordForwardItem>(it, RecordForwardItem::class.java))
          }

          saveTimeClearStartTime(itemViewModel)
        }
        20 -> {
          itemViewModel.chatType.set(ChatMsgType.APPLY_TO_GROUP)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
          itemViewModel.applyToGroupStatus.set(message.applyToGroupState ?: 0)
          itemViewModel.text.set(message.messageText)
        }
        21 -> {
          itemViewModel.chatType.set(ChatMsgType.APPLY_TO_GROUP_STATE)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE
          itemViewModel.text.set(message.messageText)
        }
        22 -> {
          itemViewModel.text.set(message.messageText)
          itemViewModel.chatType.set(ChatMsgType.TXT)
          // Type 22 is rendered as the other side's text even when isMineMsg is true.
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
        }
        23 -> {
          itemViewModel.chatType.set(ChatMsgType.THIRD_SHARE)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE else ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
          message.thirdShareJson?.let {
            itemViewModel.thirdShareForwardModel.set(Gson().fromJson<ThirdShareForwardItem>(it, ThirdShareForwardItem::class.java))
          }
        }
        24 -> {
          itemViewModel.chatType.set(ChatMsgType.SYSTEM)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
          itemViewModel.text.set(message.messageText)
        }
        25 -> {
          itemViewModel.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
          itemViewModel.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
          message.applyAddFriendJson?.let {
            itemViewModel.applyAddFriendModel.set(Gson().fromJson<NewFriendBean>(it, NewFriendBean::class.java))
          }
        }
        26 -> {
          itemViewModel.chatType.set(ChatMsgType.GAME)
          itemViewModel.messageType =
              if (itemViewModel.isMineMsg.get()) ChatMsgItemViewModel.TYPE_MINE_GAME
              else ChatMsgItemViewModel.TYPE_OTHER_GAME
          message.gameJson?.let {
            itemViewModel.gameModel.set(Gson().fromJson<GameModel>(it, GameModel::class.java))
          }

        }
        else -> {
        }
      }

      // Only the failed status code maps to ERROR. Every other status, including null, is shown as
      // SUCCESS.
      if (message.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
        itemViewModel.chatStatus.set(ChatState.ERROR)
      } else {
        itemViewModel.chatStatus.set(ChatState.SUCCESS)
      }

      // Judgment interval
      if (result.isEmpty()) {
        // An empty adapter means this is the first batch, so its first message always gets a time
        // entry.
        if ((mAdapter?.itemCount ?: 0) == 0) {
          addTimeModel(message.createTime ?: -1, result)
        } else {
          // On load-more the batch is compared with the adapter's last item, otherwise with its
          // first. abs() makes the 2-minute test work whichever side of the existing list the
          // batch lands on.
          val lastCreateTime = if (loadType == LOADING_LOADMORE) {
            mAdapter?.data?.last()?.createTime ?: -1
          } else {
            mAdapter?.data?.first()?.createTime ?: -1
          }
          if (kotlin.math.abs((message.createTime
              ?: -1) - lastCreateTime) > defaultInterval
          ) {

            addTimeModel(message.createTime ?: -1, result)
          }
        }

      } else {
        // Later messages in the batch are compared with whatever entry was appended last, which
        // may be a time entry added for the previous message. Messages are still in input order
        // here because sorting happens only at the end.
        if (kotlin.math.abs((message.createTime
            ?: -1) - (result.last().createTime)) > defaultInterval
        ) {
          addTimeModel(message.createTime ?: -1, result)
        }
      }
      result.add(itemViewModel)

    }
    //按创建时间排序
    if (result.size > 1) {
      // Time entries are inserted before sorting. sortBy is stable, so entries with equal
      // createTime keep the order they were appended in.
      result.sortBy {
        it.createTime
      }
    }
    return result
  }
}

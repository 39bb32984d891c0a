/*
 * Holds the observable state that a chat screen binds to, and loads it from two repositories. For
 * private chats it asks PrivateChatRepository for the friend profile and writes the blacklist
 * relation into the LCChatProfileCacheHelp cache. For group chats it fetches a GroupInfoBean and
 * spreads its fields over the status ObservableInts and the title. Every request is asynchronous
 * and only onSuccess is handled here, so the observable fields keep their previous values until a
 * response arrives. The Listener interface gathers the click actions that the bound view forwards.
 */
package com.pelvilin.module_im.leancloud.vm

import android.app.Application
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.module_im.enums.ChatType
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.repository.GroupChatRepository
import com.pelvilin.module_im.repository.PrivateChatRepository
import com.pelvilin.module_im.utils.PositionJoreUtils

class ChatViewModel(application: Application) : BaseViewModel(application) {

    val chatTitle = ObservableField<String>()

    var chatType = ObservableInt()

    val inputType = ObservableField(ChatType.TXT)

    val chatContent = ObservableField("")

    val memberCount = ObservableField(0)

    val isMultiChoose = ObservableBoolean()//消息多选


    var forbiddenStatus = ObservableInt(0)
    var memberProtectionStatus = ObservableInt()
    var screenshotStatus = ObservableInt()
    var timeClearStatus = ObservableInt()
    var disturbStatus = ObservableInt()
    var timeClearType = ObservableInt()

    var isLeaderOrManager = ObservableInt()

    /**
     * userInGroupStatus starts at 1 and forbiddenStatus at 0, so the view shows these defaults
     * until getGroupDetail sets them from the response.
     */
    var userInGroupStatus = ObservableInt(1)
    var groupStatus = ObservableInt()

    var groupInNickName = ObservableField<String>()

    var gifLists = ObservableArrayList<EmotionGifBean>()

    var isShowAtTip = ObservableBoolean()

    var isShowScrollBottom = ObservableBoolean()

    var atMeTip = ObservableField<String>()
    /**
     * Click callbacks the view forwards for input switching, sending, multi-select actions, emoji,
     * back and the more menu.
     */
    interface Listener {
        fun onInputTypeClick(type: ChatType)
        fun onSendClick(msg: String)
        fun onMultiDelete()
        fun onMultiTransmit()
        fun onMultiMoreAlbum()
        fun onBackClick()
        fun onEmojiClick(view: View)
        fun onChatMore()
    }

    val isShowPanel = ObservableBoolean(false)

    val isShowEmoji = ObservableBoolean(true)

    val isGifEmoji = ObservableBoolean()

    /**
     * Both repositories receive this view model when they are built, and every request method
     * below goes through one of them.
     */
    val privateChatRepository = PrivateChatRepository(this)

    val groupChatRepository = GroupChatRepository(this)

    fun getPrivateConfig(accountId: String) {
        privateChatRepository.privateChat(accountId, object : RequestCallback<HomePageChatBean> {
            override fun onSuccess(data: HomePageChatBean?, msg: String) {
                data?.let {
                    // A blacklisted friend (black == true) is stored as relation 2; any other
                    // value, including null, is stored as 0.
                    LCChatProfileCacheHelp.getInstance().updateFriendAndSelfRelation(
                        accountId,
                        if (data.black == true) 2 else 0
                    )
                }
            }
        })
    }

    /**
     * 群详情请求
     */
    fun getGroupDetail(groupId: String) {
        groupChatRepository.groupDetail(groupId, object : RequestCallback<GroupInfoBean> {
            override fun onSuccess(data: GroupInfoBean?, msg: String) {
                // The mapped position is reused on the next check: when it equals 1, the forbidden
                // status in the response is skipped and forbiddenStatus keeps its earlier value.
                isLeaderOrManager.set(PositionJoreUtils.toPosition(data?.currentPosition!!))
                disturbStatus.set(data?.disturbStatus!!)
                if (isLeaderOrManager.get() != 1) {
                    forbiddenStatus.set(data?.forbiddenStatus!!)

                }
                screenshotStatus.set(data?.screenshotStatus!!)
                memberProtectionStatus.set(data?.memberProtectionStatus!!)


                memberCount.set(data?.memberCount!!)

                userInGroupStatus.set(PositionJoreUtils.status(data?.currentPosition))
                groupStatus.set(PositionJoreUtils.groupStatus(data?.groupStatus!!))

                groupInNickName.set(data?.groupNickName)
                // setGroupTitle runs last and takes the member count from the response itself, not
                // from the memberCount field.
                setGroupTitle(data)

            }

        })
    }


    //设置显示群组名称
    private fun setGroupTitle(data: GroupInfoBean?) {
        data?.let {
            // A name longer than 13 characters is cut to its first 14 characters and gets an
            // ellipsis, so a 20-character name becomes 14 characters plus "…". The title then
            // reads like "Name…(25)", with the member count in brackets.
            val groupName = if (it.groupName.length > 13) {
                val substring = it.groupName.substring(0, 14)
                String.format("%s…", substring)
            } else {
                it.groupName
            }

            chatTitle.set(
                String.format(
                    "%s(%d)",
                    groupName,
                    it.memberCount
                )
            )
        }
    }


    fun collect(requestCollocationBean: RequestCollocationBean) {
        // Only success is handled here, and it shows a confirmation toast.
        privateChatRepository.collect(requestCollocationBean, object :RequestCallback<Any>{
            override fun onSuccess(data: Any?, msg: String) {
                ToastHelper.showIconToast("收藏成功")
            }

        })
    }

    fun getPhizList() {
        // Page 1 with Int.MAX_VALUE as the page size asks for the whole GIF list in one request.
        privateChatRepository.getPhizList(1, Int.MAX_VALUE,
            object : RequestCallback<PageList<EmotionGifBean>> {
                override fun onSuccess(data: PageList<EmotionGifBean>?, msg: String) {
                    // The list is replaced only when records are present, so a response without
                    // records keeps the GIFs already shown.
                    if (data != null && data?.records != null) {
                        gifLists.clear()
                        gifLists.addAll(data.records)
                    }
                }
            })
    }


    /**
     * Unlike getPrivateConfig, the caller's callback receives the response unchanged and nothing
     * is cached here.
     */
    fun privateChat(userId: String, callback: RequestCallback<HomePageChatBean?>) {
        privateChatRepository.privateChat(userId, callback)
    }


}

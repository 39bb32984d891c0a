/*
 * Holds the observable state of a one-to-one chat's detail screen and hands its two requests to
 * one PrivateChatRepository created with this view model. The peer is identified by the
 * buddyAccountId argument, not by the userId or conversationId fields. setPrivateChatConfig sends
 * whatever the three status switches hold at call time, so they should be filled first.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.repository.PrivateChatRepository

class ChatP2PDetailViewModel(application: Application) : BaseViewModel(application) {
    //会话Id
    val conversationId = ObservableField<String>()
    //用户Id
    val userId = ObservableField<String>()
    //用户昵称
    val nickName = ObservableField<String>()
    //用户备注
    val remarkNickName = ObservableField<String>()
    //用户头像
    val avatar = ObservableField<String>()

    /**
     * setPrivateChatConfig sends these as top, disturb, then screenshot; each reads 0 if never
     * set.
     */
    var topStatus = ObservableInt()
    var disturbStatus = ObservableInt()
    var screenshotStatus = ObservableInt()

    /**
     * Starts with a fixed display label and is not updated here.
     */
    var timerClear = ObservableField<String>("关闭")

    /**
     * The repository receives this view model as its constructor argument.
     */
    val privateChatRepository: PrivateChatRepository = PrivateChatRepository(this)


    fun getPrivateChatConfig(buddyAccountId: String, callBack: RequestCallback<ChatConfigBean>) {
        // The loaded config is not copied into the fields; the caller's callback must do that.
        privateChatRepository.getPrivateConfig(buddyAccountId, callBack)
    }

    fun setPrivateChatConfig(buddyAccountId: String, callBack: RequestCallback<Any?>) {
        privateChatRepository.setPrivateConfig(buddyAccountId, topStatus.get(), disturbStatus.get(), screenshotStatus.get(), callBack)
    }

    /**
     * Actions a bound view can implement for the detail screen; nothing in this class calls them.
     */
    interface ChatP2PDetailClickListener {
        fun onAddClick()//添加到通讯录
        fun onUserClick()//头像点击
        fun onTimeClear()//定时清理
        fun onCheckPicture()//查看图片视频
        fun onFindChatContent()//查看聊天内容
        fun onClearChat()//清理聊天记录
        fun onComplaint()//投诉

    }
}

package com.pelvilin.module_im.leancloud.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {

    companion object {
        private var LOADING_LOADMORE = 0
    }

    private var mAdapter: ChatMultiMsgAdapter? = null

    // Places an incoming message list into the adapter and updates the refresh and scroll state.
    fun notifyMessage(
        messageList: List<IMMessageModel>?,
        type: Int,
        isLoading: Boolean,
        isEnding: Boolean
    ) {
        // A null or empty list with neither flag set changes nothing.
        if (messageList.isNullOrEmpty()) {
            if (isLoading) {
                binding.refreshChat.finishRefresh()
                ToastHelper.show("没有更多消息")
            }
            if (isEnding) {
                binding.refreshChat.finishLoadMoreWithNoMoreData()
                binding.refreshChat.setEnableLoadMore(false)
            }
        } else {
            val mapperList = parseData(messageList, type)
            // Only type 0 takes the load-more path; any other type counts as a refresh or first
            // load.
            if (type == LOADING_LOADMORE) {
                // A batch under 20 counts as the last page and closes load-more; exactly 20 keeps
                // it open.
                if (messageList.size < 20) {
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                } else {
                    binding.refreshChat.finishLoadMore()
                }
                // Skip a single message that is already the last one shown
                if (messageList.size == 1 && (mAdapter?.data?.size ?: 0) > 0 &&
                    mAdapter?.data?.last()?.messageUUID == messageList[0].messageUUID
                ) {
                    return
                }
                // With isEnding the batch is appended; otherwise it replaces the whole list.
                if (isEnding) mAdapter?.addData(mapperList) else mAdapter?.setList(mapperList)
            } else {
                if (isLoading) {
                    mAdapter?.addDataListToTop(mapperList)
                    // Scrolling to the last prepended item at offset 0 keeps the reader near where
                    // they were instead of jumping to the oldest message.
                    if (!mapperList.isNullOrEmpty()) {
                        (binding.recyclerChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            mapperList.size - 1, 0
                        )
                    }
                    binding.refreshChat.finishRefresh()
                } else {
                    mAdapter?.setList(mapperList)
                    smoothToBottomPosition()
                }
            }
        }
    }
}

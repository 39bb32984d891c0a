/*
 * Searches chat groups by name from a search field in the toolbar. Pressing the keyboard's search
 * action calls handlerSearch, which stores the keyword in the view model and asks it to query.
 * Each returned group is turned into a ChatItemViewModel using that keyword and put into the
 * adapter. mSearchSeq counts searches so that a late reply cannot overwrite the list from a newer
 * search. An empty keyword clears the list without sending a request.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.QueryChatGroupAdapter
import com.pelvilin.module_im.chat.vm.QueryChatGroupViewModel
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * 类的介绍：查询聊天群组
 */
class QueryChatGroupActivity : BaseActivity<QueryChatGroupViewModel, ActivityQueryCompositeBinding>() {

    companion object {
        fun start(c: Context?) {
            val mIntent = Intent(c, QueryChatGroupActivity::class.java)
            c?.startActivity(mIntent)
        }
    }

    private var mAdapter: QueryChatGroupAdapter? = null

    /**
     * Goes up by one on every search, including an empty one. For example, search "a" gets seq 1
     * and "ab" gets seq 2. If the reply for "a" arrives last, 1 != 2 and that reply is ignored.
     * After clearing the field, any reply still in flight is dropped the same way.
     */
    private var mSearchSeq = 0

    override fun initVariableId() = BR.viewModel

    override fun initViewModel(): QueryChatGroupViewModel =
        ViewModelProviders.of(this).get(QueryChatGroupViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query_composite
    }

    override fun getToolbarSearchHint(): String {
        return getString(R.string.txt_input_group_name)
    }

    override fun getSearchStype(): CustomToolbar.SearchStype {
        return CustomToolbar.SearchStype.DEF_HINT_LEFT
    }

    override fun initView() {
        super.initView()

        this.mAdapter = QueryChatGroupAdapter()
        val recyclerView = this.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.adapter = mAdapter
        // When loadHelper or the built view is null, the adapter gets no empty view.
        loadHelper?.emptyView(
            getString(R.string.str_search_empty),
            R.drawable.def_empty, "", 0, null
        )?.let {
            mAdapter?.setEmptyView(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The search field belongs to the custom toolbar's content view. It is looked up here,
        // once the window is attached, and the safe calls skip wiring if it is absent.
        val etSearch = getCustomToolbar()?.contentView?.findViewById<EditText?>(R.id.et_search)
        etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed, by returning true. Every other editor
                // action returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideSoftInput(this@QueryChatGroupActivity)
                    handlerSearch(etSearch.text.toString())
                    return true
                }
                return false
            }
        })
    }

    /**
     * 处理相关的单别的检索
     * @param text
     */
    private fun handlerSearch(text: String) {
        // The keyword is stored before the request. Results are transformed with the stored
        // keyword, and results of an older search are dropped once a newer one has started.
        val seq = ++mSearchSeq
        viewModel.keywords.set(text)
        if (text.isNotEmpty()) {
            viewModel.queryChatGroup(object : RequestCallback<PageList<GroupInfoBean>?> {
                override fun onSuccess(data: PageList<GroupInfoBean>?, msg: String) {
                    if (seq != mSearchSeq) return
                    // A null page or null records leaves the current list unchanged rather than
                    // clearing it.
                    data?.records?.let {
                        val list = it.map { item ->
                            ChatItemViewModel.transform(item, viewModel.keywords.get()
                                    ?: "")
                        }
                        // Replaces the whole list with this search's results. It does not append
                        // to earlier pages.
                        mAdapter?.setNewData(list.toMutableList())
                    }

                }

            })
        } else {
            // An empty keyword clears the list right away and sends no request.
            mAdapter?.setNewData(null)
        }
    }
}

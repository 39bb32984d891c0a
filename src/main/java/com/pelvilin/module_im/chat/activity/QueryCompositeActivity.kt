/*
 * A search screen that queries three sources each time the toolbar's search text changes: user
 * profiles by name, group conversations by name, and message content. Contact and group hits fill
 * two small lists inside a header view, and message hits fill the main list below that header. The
 * view model's three visibility flags record which result sets are non-empty. After each query
 * callback, setEmptyVisible reads all three flags to choose between the empty view and the list.
 * The adapters are created in initView, and the text watcher is attached later, in
 * onAttachedToWindow.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.QueryChatAdapter
import com.pelvilin.module_im.chat.adapter.QueryHeaderAdapter
import com.pelvilin.module_im.chat.vm.QueryCompositeViewModel
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBinding
import com.pelvilin.module_im.databinding.HeaderQueryCompositeBinding
import com.pelvilin.module_im.databinding.HeaderQueryCompositeTitleBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.utils.NoScrollRecyclerLayoutManager

/**
 * 综合搜索
 */
class QueryCompositeActivity : BaseActivity<QueryCompositeViewModel, ActivityQueryCompositeBinding>() {

    /**
     * Main adapter for message-content hits; the header holding the contact and group lists is
     * added to it as a header view.
     */
    private var mAdapter: QueryChatAdapter? = null
    /**
     * Kept so the header's inner lists can be reached after inflation; its root is what gets added
     * to mAdapter.
     */
    private var mHeaderBinding: HeaderQueryCompositeBinding? = null
    private var mContactHeaderAdapter: QueryHeaderAdapter? = null
    private var mGroupHeaderAdapter: QueryHeaderAdapter? = null

    /**
     * Tells the base class which binding variable receives the view model.
     */
    override fun initVariableId() = BR.viewModel

    override fun initViewModel(): QueryCompositeViewModel =
        ViewModelProviders.of(this).get(QueryCompositeViewModel::class.java)


    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_query_composite

    override fun getToolbarSearchHint() = getString(R.string.search)

    override fun getSearchStype() = CustomToolbar.SearchStype.DEF_HINT_LEFT

    override fun initView() {
        super.initView()

        // The adapter is created before initHeaderView runs, because initHeaderView adds the
        // header to mAdapter and does nothing if it is still null.
        mAdapter = QueryChatAdapter()
        findViewById<RecyclerView>(R.id.recycler)?.apply {
            adapter = mAdapter
        }

        mAdapter?.apply {
            headerWithEmptyEnable = true
        }

        initHeaderView()
    }


    /**
     * 创建header
     */
    private fun initHeaderView() {
        // Inflated with no parent and attachToRoot false, so the view stays detached until
        // mAdapter takes it as a header.
        mHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_query_composite,
            null,
            false
        )

        mHeaderBinding?.apply {
            // Binds the same view model as the activity, so the header's layout can use the flags
            // the query callbacks set.
            viewModel = this@QueryCompositeActivity.viewModel
        }

        // Each inner RecyclerView needs its own layout manager instance, because a layout manager
        // cannot be shared between two RecyclerViews.
        mHeaderBinding?.recyclerContacts?.let {
            it.layoutManager = NoScrollRecyclerLayoutManager(this@QueryCompositeActivity)
        }
        mHeaderBinding?.recyclerGroup?.let {
            it.layoutManager = NoScrollRecyclerLayoutManager(this@QueryCompositeActivity)
        }

        mContactHeaderAdapter = QueryHeaderAdapter()
        mGroupHeaderAdapter = QueryHeaderAdapter()

        mHeaderBinding?.recyclerContacts?.adapter = mContactHeaderAdapter
        mHeaderBinding?.recyclerGroup?.adapter = mGroupHeaderAdapter

        // Titles go into the inner adapters before the header root is handed to mAdapter, so the
        // header is complete when it is first attached.
        initHeaderTitle()
        mHeaderBinding?.root?.let {
            mAdapter?.addHeaderView(it)
        }
    }


    /**
     * Inflates the title layout twice because one view can have only one parent, so the contacts
     * list and the group list each need their own copy.
     */
    private fun initHeaderTitle() {
        var headerTitleBinding: HeaderQueryCompositeTitleBinding? = null
        headerTitleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_query_composite_title,
            null,
            false
        )
        headerTitleBinding.tvTitle.text = "联系人"

        mContactHeaderAdapter?.addHeaderView(headerTitleBinding.root)
        // Starts the list with no data, so only the title header is present until a search returns
        // results.
        mContactHeaderAdapter?.setNewData(null)

        // Reuses the variable for a fresh inflation; the first title view is already owned by the
        // contacts adapter.
        headerTitleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_query_composite_title,
            null,
            false
        )
        headerTitleBinding.tvTitle.text = "群聊"

        mGroupHeaderAdapter?.addHeaderView(headerTitleBinding.root)
        mGroupHeaderAdapter?.setNewData(null)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If the toolbar or its search field is missing, editSearch is null and no watcher is
        // attached.
        val editSearch: EditText? =
            getCustomToolbar()?.contentView?.findViewById(R.id.et_search)
        editSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Runs on every edit with the whole current text, so typing "ab" issues one search for
            // "a" and then another for "ab".
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                handlerSearch(s.toString())
            }
        })
    }


    private fun handlerSearch(content: String) {
        // The keyword is stored before any query starts, because the query methods and their
        // callbacks read it from the view model instead of taking it as a parameter.
        viewModel.keywords.set(content)

        // All three queries run for any non-empty text, and each one updates its own flag and list
        // independently when its callback returns.
        if (content.isNotEmpty()) {
            queryContactsList()
            queryGroupList()
            queryChatHistoryList()
        } else {
            // When the text is cleared, all flags are reset and all lists emptied directly, with
            // no query.
            viewModel.isShowContacts.set(false)
            viewModel.isShowGroup.set(false)
            viewModel.isShowChatTitle.set(false)

            mAdapter?.setNewData(null)
            mContactHeaderAdapter?.setNewData(null)
            mGroupHeaderAdapter?.setNewData(null)
        }
    }


    private fun queryContactsList() {
        // Passes the current keyword plus a fixed 0 to the profile cache helper, and receives the
        // matching users through the callback.
        LCChatProfileCacheHelp.getInstance().queryUsersByName(
            viewModel.keywords.get(),
            0,
            object : LCChatProfileCacheHelp.LCChatProfileListCallBack {
                override fun done(imUsers: MutableList<IMUser>?) {
                    // A null result is treated the same as an empty one: the flag goes false and
                    // the contacts list is cleared.
                    if (imUsers != null && imUsers.size > 0) {
                        val list = ArrayList<ChatItemViewModel>()
                        // map is used only for its side effect of appending each converted item; a
                        // null keyword is passed on as an empty string.
                        imUsers.map { list.add(ChatItemViewModel.transform(it, viewModel.keywords.get() ?: "")) }

                        viewModel.isShowContacts.set(true)
                        mContactHeaderAdapter?.setNewData(list)
                    } else {
                        viewModel.isShowContacts.set(false)
                        mContactHeaderAdapter?.setNewData(null)
                    }
                    setEmptyVisible()
                }
            })
    }


    /**
     * Searches conversations by name and fills the same contacts list and flag as
     * queryContactsList; unlike the other queries, it does not call setEmptyVisible.
     */
    private fun queryPeivateList() {
        LCChatLastConversationHelp.getInstance(this).queryConversationByName(viewModel.keywords.get(), 0, object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack{
            override fun onCallBack(imConversationModels: MutableList<IMConversationModel>?) {
                LogUtil.e("搜索联系人结果=" + imConversationModels?.size)
                if (imConversationModels != null && imConversationModels.size > 0) {
                    val list = ArrayList<ChatItemViewModel>()
                    imConversationModels.map {
                        list.add(ChatItemViewModel.transform(it, viewModel.keywords.get() ?: ""))
                    }

                    viewModel.isShowContacts.set(true)
                    mContactHeaderAdapter?.setNewData(list)
                } else {
                    viewModel.isShowContacts.set(false)
                    mContactHeaderAdapter?.setNewData(null)
                }
            }
        })
    }


    private fun queryGroupList() {
        // Group conversations matching the keyword are converted the same way as contacts, then
        // fill the group list and set isShowGroup.
        LCChatLastConversationHelp.getInstance(this).queryGroupByName(viewModel.keywords.get(), object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack{
            override fun onCallBack(imConversationModels: MutableList<IMConversationModel>?) {
                LogUtil.e("搜索群聊结果=" + imConversationModels?.size)
                if (imConversationModels != null && imConversationModels.size > 0) {
                    val list = ArrayList<ChatItemViewModel>()
                    imConversationModels.map {
                        list.add(ChatItemViewModel.transform(it, viewModel.keywords.get() ?: ""))
                    }

                    viewModel.isShowGroup.set(true)
                    mGroupHeaderAdapter?.setNewData(list)
                } else {
                    viewModel.isShowGroup.set(false)
                    mGroupHeaderAdapter?.setNewData(null)
                }

                setEmptyVisible()
            }
        })
    }


    private fun queryChatHistoryList() {
        // Searches stored messages by content using the keyword, passing two empty strings and 0L
        // ahead of it; the hits fill the main list.
        LCChatConversationHelp.getInstance(this)
            .queryMessageByContent(
                "",
                "",
                0L,
                viewModel.keywords.get(),
                object :
                    LCChatConversationHelp.QueryMessageCallBack {
                    override fun onCallBack(models: MutableList<IMMessageModel>?) {
                        if (models != null && models.size > 0) {
                            val list = ArrayList<ChatItemViewModel>()
                            models.map {
                                list.add(
                                    ChatItemViewModel.transform(
                                        it,
                                        viewModel.keywords.get() ?: ""
                                    )
                                )
                            }

                            // isShowChatTitle is the message section's flag; setEmptyVisible reads
                            // it together with the contact and group flags.
                            viewModel.isShowChatTitle.set(true)
                            mAdapter?.setNewData(list)
                        } else {
                            viewModel.isShowChatTitle.set(false)
                            mAdapter?.setNewData(null)
                        }
                        setEmptyVisible()
                    }
                })
    }


    /**
     * Shows the empty view only when all three flags are false. For example, contacts=true,
     * group=false, chat=false still shows the list. Because each callback calls this, the final
     * state reflects whichever callback returned last.
     */
    private fun setEmptyVisible() {
        if (!viewModel.isShowContacts.get() && !viewModel.isShowGroup.get() && !viewModel.isShowChatTitle.get()) {
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler).visibility = View.GONE
        } else {
            findViewById<View>(R.id.empty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
        }
    }


    companion object {
        /**
         * Starts the screen with no extras; a null context makes the call do nothing, because
         * startActivity is reached only through a safe call.
         */
        fun start(c: Context?) {
            val intent = Intent(c, QueryCompositeActivity::class.java)
            c?.startActivity(intent)
        }
    }
}

/*
 * Shows the message screen as two MessageFragment pages, private chat at index 0 and group chat at
 * index 1, in a ViewPager linked to a tab layout in the title bar. After the pager is built, a
 * logged-in user's follow list is requested, and its observer marks each listed user as followed
 * in the chat profile cache. A refresh_follow_status message carrying a user id fetches that
 * user's profile, whose observer writes its attentionState to the same cache; both observers then
 * post notifyFriendBlack.
 */
package com.pelvilin.scriptkilluser.im

import android.os.Message
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.chat.MessageFragment
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentMeBinding
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.view.xtablayout.XTabLayout

/**
 * 消息列表界面
 */
class IMFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {
    /**
     * Scoped to this fragment, so the instance fetched in onResponse is the same one observed in
     * initViewObservable.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(
                UserViewModel::class.java
        )
    }
    /**
     * Reused by every getL call; its four keys are overwritten, so repeated calls send identical
     * parameters.
     */
    private val request: HashMap<String, String> = HashMap()
    companion object {
        fun newInstance(): IMFragment {
            return IMFragment()
        }
    }

    private val fragments: java.util.ArrayList<Fragment> = java.util.ArrayList()

    override fun initViewModel(): MeViewModel? {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_im

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        val titles: MutableList<String> = java.util.ArrayList()
        titles.add(0, "私聊")
        titles.add(1, "群聊")
        // The argument 0 or 1 matches the title index; the !! throws if newInstance returns null.
        fragments.add(MessageFragment.newInstance(0)!!)
        fragments.add(MessageFragment.newInstance(1)!!)
        val adapter = FragmentLazyStatePageAdapter(
                childFragmentManager,
                fragments,
                titles
        )
        requireView().findViewById<ViewPager>(R.id.vp).adapter = adapter
        // A limit equal to the page count keeps both pages attached while switching tabs.
        requireView().findViewById<ViewPager>(R.id.vp).offscreenPageLimit = fragments.size
        requireView().findViewById<CommonTitleBar>(R.id.title).centerCustomView.findViewById<XTabLayout>(
                com.torvavex.app.R.id.tab
        ).setupWithViewPager(requireView().findViewById(R.id.vp))
        getL()
    }


    private fun getL() {
        request["pageNum"] = "1"
        // Only the first page of up to 500 followed users is requested, so users beyond that are
        // not marked.
        request["pageSize"] = "500"
        request["orderBy"] = "f.create_time"
        request["orderType"] = "2"
        // When not logged in, no request is made and followList is not updated from here.
        if (LoginCheck.check()) {
            viewModel?.myAttentionList(request)
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        msg?.let {
            if (it.what == R.id.refresh_follow_status) {
                // obj must be a non-null String or the cast throws; an empty id skips the fetch.
                val id = it.obj as String
                if (!TextUtils.isEmpty(id)) {
                    userViewModel.getPersonalInfo(id)
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.followList?.observe(this, Observer {
            it?.records?.let { ls ->
                if (!ls.isNullOrEmpty()) {
                    for (bean in ls) {
                        LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(
                                activity,
                                bean.userId,
                                true
                        )
                    }
                }
            }
            // Posted even when records are null or empty, after every cache update.
            EventUtils.postMessage(R.id.notifyFriendBlack)
        })
        userViewModel.homePageUserBean.observe(this, Observer{
            // Unlike the list path, which always passes true, this writes the current
            // attentionState, so it can also clear a follow.
            LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(
                    activity,
                    it.userId,
                    it.attentionState
            )
            EventUtils.postMessage(R.id.notifyFriendBlack)
        })
    }
}

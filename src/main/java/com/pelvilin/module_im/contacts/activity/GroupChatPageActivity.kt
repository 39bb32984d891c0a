/*
 * Hosts a three-tab pager of group chat lists. Each tab is a GroupChatPageFragment created with
 * index 0, 1 or 2, titled from a string array resource and linked to a sliding tab bar. The search
 * title bar reports to this activity, and its jump action opens the group query screen. The
 * companion start method is how other screens open this one.
 */
package com.pelvilin.module_im.contacts.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.pelvilin.android.phoneapp.base.adapter.CommonFragmentAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.QueryChatGroupActivity
import com.pelvilin.module_im.contacts.GroupChatPageFragment
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.ActivityGroupChatPageBinding

class GroupChatPageActivity : BaseActivity<ContactsViewModel,ActivityGroupChatPageBinding>(), SearchFullTitleBarView.OnSearchCallBackListener{

    private var mAdapter : CommonFragmentAdapter?=null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_chat_page
    }

    override fun initViewModel(): ContactsViewModel {
        return ViewModelProviders.of(this).get(ContactsViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.contact_head_group_chat)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        findViewById<SearchFullTitleBarView>(R.id.titleBar).setOnSearchCallBackListener(this)
        // Titles pair with fragments by position, so the array needs one entry per fragment, in
        // the order 0, 1, 2.
        val tabTitles=resources.getStringArray(R.array.group_chat_tab)
        val fm=supportFragmentManager
        val fragments= arrayOf<Fragment>(
            GroupChatPageFragment.newInstance(0),
            GroupChatPageFragment.newInstance(1),
            GroupChatPageFragment.newInstance(2)
        )

        // The adapter is set on the pager before setViewPager, because the sliding tab layout
        // reads its titles from the pager's adapter and needs one to be present.
        mAdapter= CommonFragmentAdapter(fm, *fragments)
        mAdapter?.setTitles(tabTitles)

        findViewById<ViewPager>(R.id.viewPager)?.adapter= mAdapter
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))
        // With a limit equal to the tab count, here 3, all three pages stay alive while swiping,
        // so each fragment keeps its state.
        findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit=tabTitles.size
    }

    override fun onSearch(keyword: String) {

    }

    override fun onJump() {
        QueryChatGroupActivity.start(this)
    }

    companion object{
        /**
         * A null context makes this do nothing.
         */
        fun start(c: Context?){
            c?.startActivity(Intent(c, GroupChatPageActivity::class.java))
        }
    }

}

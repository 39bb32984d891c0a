/*
 * Hosts three tabs: follows, fans and the blacklist. The first two titles carry counts from
 * countSocialNum. initView starts the count, and every socialNumBean emission clears and rebuilds
 * all three fragments, the adapter and the tab bar, then selects a tab. The first build takes the
 * tab from the "type" extra. After a notify_follow_count message, the tab comes from that message
 * instead.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityFollowBinding
import com.pelvilin.scriptkilluser.me.MeViewModel
import kotlinx.android.synthetic.main.activity_follow.*

import java.util.ArrayList

class FollowActivity : BaseActivity<MeViewModel, ActivityFollowBinding>() {

    companion object {
        /**
         * type is the tab to open first: 0 follows, 1 fans, 2 blacklist.
         */
        fun start(c: Activity, type: Int) {
            with(Intent(c, FollowActivity::class.java)) {
                putExtra("type", type)
                c.startActivity(this)
            }
        }
    }

    /**
     * Stays -1 until a notify_follow_count message supplies a tab index.
     */
    private var selectedTab = -1
    private val fragments = ArrayList<Fragment>()

    override fun initVariableId(): Int {
        return 0
    }


    override fun initView() {
        super.initView()
        viewModel?.countSocialNum()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.socialNumBean?.observe(this, Observer {
            val titles = mutableListOf<String>()
            // Cleared before rebuilding so that repeated count emissions do not append duplicate
            // pages.
            fragments.clear()
            vp.removeAllViews()
            titles.add(0, "关注(${it.myAttentionNum})")
            titles.add(1, "粉丝(${it.myFansNum})")
            titles.add(2, "黑名单")
            fragments.add(FollowListFragment.newInstance()!!)
            fragments.add(FansListFragment.newInstance()!!)
            fragments.add(BlackListFragment.newInstance()!!)
            vp.adapter = FragmentLazyStatePageAdapter(supportFragmentManager, fragments, titles)
            // A limit equal to the page count (3) keeps every tab's fragment alive while swiping.
            vp.setOffscreenPageLimit(fragments.size)
            tab.setupWithViewPager(vp)
            // A selectedTab of -1 means unset, so the intent's type is used then.
            vp.currentItem = if (selectedTab >= 0) selectedTab else intent.getIntExtra("type", 0)
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        msg?.also {
            if (it.what == R.id.notify_follow_count) {
                // obj must be an Int tab index, or the cast throws. Recounting then triggers the
                // observer, which rebuilds the tabs on this index.
                selectedTab = it.obj as Int
                viewModel?.countSocialNum()
            }
        }

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_follow
    }

    override fun getToolbarTitle(): String {
        return "社交关系"
    }
}

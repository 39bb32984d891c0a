/*
 * Hosts five tabs of game orders, each a GameOrderListFragment built with its own status filter,
 * in a ViewPager tied to a tab layout. start passes the tab index to open, which initView applies
 * after the pager and tabs are wired.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityMyGameBinding
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.bean.GameOrderType

import kotlinx.android.synthetic.main.activity_my_game.*

import java.util.ArrayList

class MyGameActivity : BaseActivity<MeViewModel, ActivityMyGameBinding>() {

    companion object {
        /**
         * type is a tab index from 0 to 4; initView reads it with a default of 0, the unfiltered
         * tab.
         */
        fun start(c: Activity, type: Int) {
            c.startActivity(Intent(c, MyGameActivity::class.java).putExtra("type", type))
        }
    }

    private val fragments = ArrayList<Fragment>()

    override fun initVariableId() = 0

    override fun initView() {
        super.initView()
        val titles = ArrayList<String>()
        // Titles are matched to fragments by position, so this order must match the order of the
        // fragments added below.
        titles.add(0, "全部")
        titles.add(1, "组局中")
        titles.add(2, "待接单")
        titles.add(3, "已预约")
        titles.add(4, "待评价")
        fragments.add(GameOrderListFragment.newInstance(""))
        // The second tab joins two statuses with a comma into one filter string, so it lists
        // orders in either state.
        fragments.add(GameOrderListFragment.newInstance(GameOrderType.callTogether.status
                + "," + GameOrderType.waitAppoint.status))
        fragments.add(GameOrderListFragment.newInstance(GameOrderType.waitReceive.status))
        fragments.add(GameOrderListFragment.newInstance(GameOrderType.received.status))
        fragments.add(GameOrderListFragment.newInstance(GameOrderType.complete.status))
        vp.adapter = FragmentLazyStatePageAdapter(supportFragmentManager, fragments, titles)
        // With a limit equal to the fragment count (5), no tab page is destroyed when the user
        // switches tabs.
        vp.offscreenPageLimit = fragments.size
        tab.setupWithViewPager(vp)
        // Set after setupWithViewPager so the selected tab follows the page chosen by the caller.
        vp.currentItem = intent.getIntExtra("type", 0)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_game
    }

    override fun getToolbarTitle(): String {
        return "我的局"
    }

}

/*
 * Hosts a notice screen with two pages. The title bar's tab strip is tied to a pager holding two
 * NoticeChildFragment pages, one created with "system" and one with "dynamic". initView builds the
 * page list and the tab labels, and the launching intent picks the starting page.
 */
package com.pelvilin.scriptkilluser.notice.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityNoticeBinding
import com.pelvilin.scriptkilluser.notice.NoticeViewModel
import com.pelvilin.scriptkilluser.view.xtablayout.XTabLayout
import com.mcxtzhang.swipemenulib.CstViewPager

class NoticeActivity : BaseActivity<NoticeViewModel, ActivityNoticeBinding>() {

    /**
     * Filled once in initView. Its index order must match the titles list, because the adapter
     * pairs fragments and labels by position.
     */
    private val fragments = ArrayList<Fragment>()
    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        binding.title.setListener { _, action, _ ->
            when (action) {
                2 -> finish()
            }
        }

        val titles = ArrayList<String>()
        titles.add(0, "系统")
        titles.add(1, "动态")


        fragments.add(0, NoticeChildFragment.newInstance("system"))
        fragments.add(1, NoticeChildFragment.newInstance("dynamic"))

        val adapter = FragmentLazyStatePageAdapter(supportFragmentManager, fragments, titles)
        findViewById<CstViewPager>(R.id.vp).adapter = adapter

        // Set to the page count (2), so both pages stay retained while swiping between them.
        findViewById<CstViewPager>(R.id.vp).offscreenPageLimit = fragments.size
        binding.title.findViewById<XTabLayout>(R.id.tab).setupWithViewPager(findViewById<CstViewPager>(R.id.vp))


        // With no "type" extra this is 0, the system page. start() adds no extra, so launches
        // through it always open the first page.
        findViewById<CstViewPager>(R.id.vp).currentItem = intent.getIntExtra("type", 0)

    }

    companion object {
        fun start(c: Activity) {
            c.startActivity(Intent(c, NoticeActivity::class.java))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_notice
}

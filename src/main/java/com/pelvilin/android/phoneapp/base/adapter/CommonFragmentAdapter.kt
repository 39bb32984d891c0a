/*
 * Supplies a fixed, ordered set of fragments to a ViewPager via FragmentPagerAdapter, with
 * optional page titles. The secondary constructors fill the list from varargs or a List, and the
 * page count is the list size. Titles replace the default only when a non-empty title list has
 * been set.
 */
package com.pelvilin.android.phoneapp.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonFragmentAdapter constructor(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Filled only by the constructors, and list order defines page positions.
     */
    private val mFragments = arrayListOf<Fragment>()
    private var mTitles: MutableList<String>? = null

    constructor(
        fm: FragmentManager,
        vararg fragment: Fragment
    ) : this(fm) {
        fragment.forEach {
            mFragments.add(it)
        }
    }

    constructor(
        fm: FragmentManager,
        fragmentList: List<Fragment>
    ) : this(fm) {
        mFragments.addAll(fragmentList)
    }

    fun setTitles(titles: MutableList<String>?) {
        mTitles = titles
    }

    /**
     * Reuses the current list. If it came from setTitles(MutableList), that caller's list is
     * cleared and refilled too.
     */
    fun setTitles(titles: Array<String>) {
        if (mTitles == null) mTitles = mutableListOf()
        mTitles?.also {
            it.clear()
            it.addAll(titles)
        }
    }


    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A non-empty title list must cover every page: with 3 fragments and 2 titles, position 2
        // throws IndexOutOfBoundsException.
        return if (mTitles != null && mTitles!!.size > 0) mTitles!![position] else super.getPageTitle(
            position
        )
    }


}

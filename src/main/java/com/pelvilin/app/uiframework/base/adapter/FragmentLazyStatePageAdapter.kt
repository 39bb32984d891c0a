package com.pelvilin.app.uiframework.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * @Description ViewPager的Fragment适配器 (懒加载)
 * <p>
 * Only the page on screen is resumed, so a LazyFragment's lazyInit runs when its tab is first shown.
 * titles[i] is the tab title of fragments[i].
 */
class FragmentLazyStatePageAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}

package com.pelvilin.app.uiframework.base.ui

import androidx.fragment.app.Fragment

/**
 * @Description 懒加载Fragment
 * <p>
 * lazyInit runs once per view, the first time the fragment is resumed. Under
 * FragmentLazyStatePageAdapter only the page on screen is resumed, so a tab loads when first shown.
 */
abstract class LazyFragment : Fragment() {

    private var isLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    /**
     * 首次可见时加载
     */
    open fun lazyInit() {}
}

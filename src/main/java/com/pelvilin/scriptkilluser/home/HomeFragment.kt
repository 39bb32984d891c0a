/*
 * Sets up the home tab's header and pager on first view. It makes sure a city is held, shows it,
 * and wires the city and notice buttons. It gives the pager its two lists before the tab row reads
 * the pager. It then asks for a single location fix, which is stored through CodeHelper and
 * announced with locationSuccess. CodeHelper is the shared city state: the label is read from it
 * at start and again on each notifySelectCity message.
 */
package com.pelvilin.scriptkilluser.home

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.adapter.FragmentLazyStatePageAdapter
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentHomeBinding
import com.pelvilin.scriptkilluser.home.city.AMapLocationHelper
import com.pelvilin.scriptkilluser.notice.ui.NoticeActivity
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.pelvilin.scriptkilluser.utils.LoginCheck

/**
 * The home tab: the chosen city (opens the city picker), the game and feed lists, and the notices entry.
 * Locates the phone once and posts locationSuccess, which the lists refresh on.
 */
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {
    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        // The default city is set only when no city code is held and no default was set before, so
        // a held city code is kept.
        if (TextUtils.isEmpty(CodeHelper.cCode) && !CodeHelper.isSetDefaultCity()) CodeHelper.setDedaultCityInfo()
        binding.tvCity.text = CodeHelper.city
        binding.tvCity.click { startActivity(Intent(activity, CityPickerActivity::class.java)) }
        // The notices screen opens only when LoginCheck.checkBack passes for this activity.
        binding.ivNotice.click { if (LoginCheck.checkBack(requireActivity())) NoticeActivity.start(requireActivity()) }
        binding.vp.adapter = FragmentLazyStatePageAdapter(childFragmentManager,
            arrayListOf(GameListFragment.newInstance(), DynamicListFragment.newInstance()),
            arrayListOf(getString(R.string.home_tab_game), getString(R.string.home_tab_dynamic)))
        // This must follow the adapter assignment, because setupWithViewPager reads the page count
        // and titles from the pager's adapter.
        binding.tab.setupWithViewPager(binding.vp)
        AMapLocationHelper(requireContext()).startSingleLocate(object : AMapLocationHelper.OnLocationGetListeneAdapter() {
            override fun onLocationGetSuccess(aMapLocation: AMapLocation) {
                // Only the success case is handled here; on a failed fix the adapter's empty
                // onLocationGetFail runs and nothing changes.
                CodeHelper.setLocationCityInfo(aMapLocation)
                EventUtils.postMessage(R.id.locationSuccess)
            }
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // The label is re-read from CodeHelper, not from the message, so the new city must be
        // stored there before notifySelectCity is posted.
        if (msg?.what == R.id.notifySelectCity) binding.tvCity.text = CodeHelper.city
    }
}

/*
 * Shows the current user's profile and acts as a hub that opens other screens. Tapping a view
 * starts an activity, and the order rows all open MyGameActivity with a different int. Profile
 * data comes from UserViewModel.getPersonalInfo(), which is requested on every resume while
 * LoginCheck.check() passes and again when a notify_userinfo message arrives. The result reaches
 * the header through the homePageUserBean observer. Views are reached through the synthetic
 * fragment_me imports, and every activity!! throws if the fragment is detached when a handler
 * runs.
 */
package com.pelvilin.scriptkilluser.me

import android.os.Message

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentMeBinding
import com.pelvilin.scriptkilluser.dynamic.ui.MyDynamicActivity
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.me.ui.BillListActivity
import com.pelvilin.scriptkilluser.me.ui.ColloctionActivity
import com.pelvilin.scriptkilluser.me.ui.FollowActivity
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity
import com.pelvilin.scriptkilluser.me.ui.MyGameActivity
import com.pelvilin.scriptkilluser.me.ui.SettingActivity
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import kotlinx.android.synthetic.main.fragment_me.*

/**
 * 描述 我的
 */
class MeFragment : BaseFragment<UserViewModel, FragmentMeBinding>() {

    // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
    // configuration changes but not the fragment itself.
    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this).get(UserViewModel::class.java)

    }

    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }


    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        // Only position 4 is handled, and it opens SettingActivity; the listener ignores its other
        // two arguments, and any other position does nothing.
        title.setListener { _, position, _ ->
            when (position) {
                4 -> {
                    SettingActivity.start(activity!!)
                }
            }
        }
        cl_colloction.click { //我的收藏
            ColloctionActivity.start(activity!!)
        }

        cl_my_bill.click { //我的订单
            BillListActivity.start(activity!!)
        }

        cl_my_dynamic.click { //我的动态
            MyDynamicActivity.start(activity!!)
        }



        // Passes the flag 1 and the logged-in user's id from UserInfoUtils, so the avatar always
        // opens the current user's own page.
        iv_head_pic.click {
            HomePageActivity.start(
                activity!!,
                1, UserInfoUtils.userId
            )
        }

        fans.click { }

        // FollowActivity is started with 0 as its second argument.
        cl_relation.click {
            FollowActivity.start(
                activity!!,
                0
            )
        }

        // This entry and the four order rows below share one target and differ only in the int: 0
        // here, then order_time 1, order_waiting 2, order_yuyue 3, order_evaluate 4.
        rll_my_game.click {
            MyGameActivity.start(activity!!, 0)
        }

        order_time.click {
            MyGameActivity.start(activity!!, 1)
        }

        order_waiting.click {
            MyGameActivity.start(activity!!, 2)
        }

        order_yuyue.click {
            MyGameActivity.start(activity!!, 3)
        }

        order_evaluate.click {
            MyGameActivity.start(activity!!, 4)
        }



    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }


    // Fetching here rather than once in initView refreshes the profile each time the user returns
    // to this tab; when the login check fails, the header keeps its last values.
    override fun onResume() {
        super.onResume()
        if (LoginCheck.check()) {
            viewModel?.getPersonalInfo()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The observer is tied to this fragment's lifecycle, and a null emission leaves the views
        // untouched. For example, fansNum 12 and attentionNum 3 render as "粉丝 12" and "关注 3".
        viewModel?.homePageUserBean?.observe(this, Observer { homePageUserBean ->
            homePageUserBean?.let {
                ImageLoadUtil.loadCircleImg(activity!!, it.avatar, iv_head_pic)
                nickName.text = it.nickName
                fans.text = "粉丝 ${it.fansNum}"
                follows.text = "关注 ${it.attentionNum}"
            }
        })
    }

    // Any message other than notify_userinfo is left to the base class; this one triggers the same
    // fetch as onResume.
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg?.what == R.id.notify_userinfo) { //更新用户信息
            viewModel?.getPersonalInfo()
        }

    }


}

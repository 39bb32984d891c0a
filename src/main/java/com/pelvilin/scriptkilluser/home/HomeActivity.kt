/*
 * Runs the app's main screen: a four-page ViewPagerSlide of fragments controlled by a bottom tab
 * bar, plus an add button that opens a bottom popup for creating a dynamic or a game. initView
 * runs setup in a fixed order: it opens the IM client for the stored user id, registers a
 * connectivity receiver, builds the pager, wires the tab clicks and then highlights tab 0. Every
 * tab change pairs switchTab, for the highlight, with setCurrentItem, for the page, so the two
 * stay in step. viewList is filled by initEvent and reused by onWindowFocusChanged, and the
 * receiver field links registration to the unregister in onDestroy.
 */
package com.pelvilin.scriptkilluser.home

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.leancloud.im.AVIMOptions
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMClientCallback

import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.BusinessFragment
import com.pelvilin.scriptkilluser.databinding.ActivityMainBinding
import com.pelvilin.scriptkilluser.dynamic.ui.CreateDynamicActivity
import com.pelvilin.scriptkilluser.game.ui.CreateGameActivity
import com.pelvilin.scriptkilluser.im.IMFragment
import com.pelvilin.scriptkilluser.me.MeFragment
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.utils.LogoutEvent
import com.pelvilin.scriptkilluser.utils.NetStateBroadcastReceiver
import com.pelvilin.scriptkilluser.view.ViewPagerSlide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class HomeActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * Time of the previous back press in milliseconds; starting at 0 makes the first press always
     * fall outside BACK_INTERVAL.
     */
    private var lastBackTime: Long = 0
    /**
     * Stays null until registerNetStateReceiver runs; a non-null value is what onDestroy
     * unregisters.
     */
    private var netStateBroadcastReceiver: NetStateBroadcastReceiver? = null
    override fun initView() {
        super.initView()
        openClient()
        registerNetStateReceiver()
        initViewpager()
        initEvent()
        switchTab(0)
    }

    private fun openClient() {
        Log.e("===", "用户信息为==" + UserInfoUtils.userId)
        // With no user id the IM client is not opened, but the rest of initView still runs.
        if (StringUtil.isNullOrWhiteSpace(UserInfoUtils.userId)) return
        val config: AVIMOptions = AVIMOptions.getGlobalOptions()
        // Auto-open is set on the global options before open is called.
        config.setAutoOpen(true)
        LCChatKit.getInstance().open(UserInfoUtils.userId, object : AVIMClientCallback() {
            override fun done(avimClient: AVIMClient, e: AVIMException?) {
                // Only the success case is acted on, and only by logging.
                if (e == null) {
                    Log.e("===", "im注册成功")
                }
            }
        })
    }

    private fun initEvent() {
        // Clearing first keeps a repeated initEvent call from adding the tabs twice; the add order
        // must match the pager order, because each index goes to both switchTab and
        // setCurrentItem.
        viewList.clear()
        viewList.add(findViewById(R.id.home))
        viewList.add(findViewById(R.id.business))
        viewList.add(findViewById(R.id.im))
        viewList.add(findViewById(R.id.me))
        viewList.forEachIndexed { index, viewGroup ->
            viewGroup.click {
                // Tabs after the second one require a logged-in user
                if (index > 1) {
                    // For indices 2 and 3, a false result from checkBack leaves both the highlight
                    // and the page unchanged.
                    if (LoginCheck.checkBack(this@HomeActivity)) {
                        switchTab(index)
                        findViewById<ViewPagerSlide>(R.id.viewPager)
                            .setCurrentItem(index)
                    }
                } else {
                    switchTab(index)
                    findViewById<ViewPagerSlide>(R.id.viewPager).setCurrentItem(index)
                }
            }
        }

        // The close id gets a null listener, so clicking it only dismisses the popup.
        findViewById<LinearLayout>(R.id.add).click {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_submit)
                .config(
                    QuickPopupConfig()
                        .withShowAnimation(AnimationHelper.asAnimation()
                            .withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
                        .withDismissAnimation(AnimationHelper.asAnimation()
                            .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
                        .withClick(R.id.close, null, true)
                        .withClick(R.id.release_dynamic,
                            {
                                if (LoginCheck.checkBack(this@HomeActivity)){
                                    // Creating a dynamic needs both a logged-in user and a
                                    // non-empty city from CodeHelper; otherwise only a short toast
                                    // is shown.
                                    if (TextUtils.isEmpty(CodeHelper.getLocationCityInfo().getCity())){
                                        Toast.makeText(this@HomeActivity,"请获取定位信息",Toast.LENGTH_SHORT).show()
                                    }else{
                                        CreateDynamicActivity.start(this@HomeActivity)
                                    }
                                }
                            }, true)
                        .withClick(R.id.release_game,
                            {
                                if (LoginCheck.checkBack(this@HomeActivity)) CreateGameActivity.start(
                                    this@HomeActivity
                                )
                            }, true)
                        .gravity(Gravity.BOTTOM)
                        .blurBackground(false)
                        .outSideDismiss(true)
                )
                .show()
        }
    }


    /**
     * Turns the add button and every tab off while the window has no focus, and back on when it
     * regains focus; before initEvent runs, viewList is empty and the loop does nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (findViewById<LinearLayout>(R.id.add) != null
        ) findViewById<LinearLayout>(R.id.add).isEnabled = hasFocus
        viewList.forEach { it.isEnabled = hasFocus }
    }

    /**
     * Holds the four tab containers, in pager order, once initEvent has run.
     */
    private var viewList = ArrayList<ConstraintLayout>()

    /**
     * Clears all eight icon and label selections and then selects the pair for pos; any pos
     * outside 0..3 leaves every tab unselected.
     */
    fun switchTab(pos: Int) {
        findViewById<ImageView>(R.id.iv_home).isSelected = false
        findViewById<TextView>(R.id.tv_home).isSelected = false
        findViewById<ImageView>(R.id.iv_business).isSelected = false
        findViewById<TextView>(R.id.tv_business).isSelected = false
        findViewById<ImageView>(R.id.iv_im).isSelected = false
        findViewById<TextView>(R.id.tv_im).isSelected = false
        findViewById<ImageView>(R.id.iv_me).isSelected = false
        findViewById<TextView>(R.id.tv_me).isSelected = false
        when (pos) {
            0 -> {
                findViewById<ImageView>(R.id.iv_home).isSelected = true
                findViewById<TextView>(R.id.tv_home).isSelected = true
            }
            1 -> {
                    findViewById<ImageView>(R.id.iv_business).isSelected = true
                    findViewById<TextView>(R.id.tv_business).isSelected = true
            }
            2 -> {
                    findViewById<ImageView>(R.id.iv_im).isSelected = true
                    findViewById<TextView>(R.id.tv_im).isSelected = true

            }
            3 -> {
                    findViewById<ImageView>(R.id.iv_me).isSelected = true
                    findViewById<TextView>(R.id.tv_me).isSelected = true
            }
        }
    }

    /**
     * Positions in this list are the page indices that the tabs and the payment handler rely on,
     * with 0 as the home page.
     */
    private var fragments = ArrayList<Fragment>()
    private fun initViewpager() {
        // The !! throws if a newInstance call returns null.
        fragments.add(HomeFragment.newInstance()!!)
        fragments.add(BusinessFragment.newInstance()!!)
        fragments.add(IMFragment.newInstance()!!)
        fragments.add(MeFragment.newInstance()!!)
        val adapter = MyAdapter(supportFragmentManager, fragments)
        val v: ViewPagerSlide? = findViewById(R.id.viewPager)
        // With four pages, a limit of 3 keeps every page attached once created, so switching tabs
        // does not recreate fragments.
        v?.offscreenPageLimit = 3
        v?.adapter = adapter
        v?.currentItem = 0
    }


    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach RESUMED; the
     * others stay at STARTED.
     */
    class MyAdapter(fm: FragmentManager, var frags: ArrayList<Fragment>) :
        FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return frags[position]
        }

        override fun getCount(): Int {
            return frags.size
        }
    }

    /**
     * Window in milliseconds for the double-press exit.
     */
    private var BACK_INTERVAL = 1000

    // A second back press within BACK_INTERVAL ms closes the activity
    override fun onBackPressed() {
        val t = System.currentTimeMillis()
        // Example: a press at t=5000 shows the toast; a press at 5600 gives 600 < 1000 and exits;
        // a press at 6700 instead gives 1100 and shows the toast again.
        if (t - lastBackTime < BACK_INTERVAL) {
            super.onBackPressed()
        } else {
            ToastHelper.showToast("双击退出应用")
        }
        // Updated on every press, so each press starts a new window.
        lastBackTime = t
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg != null) {
            when {
                // A 401 message posts a LogoutEvent carrying this activity.
                msg.what == 401 -> {
                    EventBus.getDefault().post(LogoutEvent(this@HomeActivity))
                }

                // A payment success returns the pager and highlight to page 0, then posts
                // paySuccess2 as a separate message.
                msg.what == R.id.paySuccess -> {
                    findViewById<ViewPagerSlide>(R.id.viewPager)?.currentItem = 0
                    switchTab(0)
                    EventUtils.postMessage(R.id.paySuccess2)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The local copy lets the mutable property be smart-cast for unregisterReceiver.
        val receiver = netStateBroadcastReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    fun registerNetStateReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (netStateBroadcastReceiver == null) {
            netStateBroadcastReceiver = NetStateBroadcastReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(
                netStateBroadcastReceiver, intentFilter
            )
        }
    }

    /**
     * EventBus may call this on the thread that posts the event, so the badge update is moved to
     * the UI thread; the safe calls skip it when binding is null.
     */
    @Subscribe
    fun onEvent(event: RefreshUnreadMsgAllCountEvent) {
        runOnUiThread {
            binding?.badge?.setBorderWidth(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                ?.showBadge(event.count)
        }
    }

}

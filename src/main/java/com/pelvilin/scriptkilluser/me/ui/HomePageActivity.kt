/*
 * Shows a user's profile page: a header with avatar, name, sex, constellation, city and fan and
 * follow counts, above a grid of that user's album images loaded page by page. When type is 1 the
 * page is the signed-in user's own, so it adds an edit-profile toolbar action and fan and follow
 * links and hides the follow and chat buttons. Any other type shows a more menu for blacklisting,
 * a follow toggle and a private-chat entry. UserViewModel supplies the profile and runs the
 * follow, blacklist and chat requests, while MeViewModel supplies album pages built from the
 * shared request map. attentionState and blackState are seeded by the profile observer and then
 * flipped locally after each successful request.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import cn.leancloud.im.AVIMOptions
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMClientCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.android.bean.HomePageUserBean
import com.pelvilin.android.bean.UserAlbumBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.chat.entity.HomePageChatBean
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityHomepageBinding
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.adapter.UserAlbumAdapter
import com.pelvilin.scriptkilluser.utils.PreHelper
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import android.os.Bundle

/**
 * The generic arguments tie the base recycler activity to album items, to UserViewModel as its
 * viewModel and to the binding class of the layout returned by getLayoutId.
 */
class HomePageActivity : BaseRecyclerActivity<UserAlbumBean, UserViewModel,ActivityHomepageBinding>() {

    /**
     * May be injected by the router; if it is still below 1, initView reads the "type" extra
     * instead, with a default of 1. For example, a launch through start(c, 2, id) with no
     * injection leaves 0 here, so initView reads 2.
     */
    @Autowired
    @JvmField
    var type = 0
    /**
     * If this is still empty after injection, initView reads the "userId" extra; the id then keys
     * the album, profile, follow, blacklist and chat requests.
     */
    @Autowired
    @JvmField
    var userId = ""
    /**
     * Query parameters reused for every album page: three fixed keys are set once in initView, and
     * pageNum and pageSize are overwritten on each page callback, so the map always holds the last
     * page asked for.
     */
    private val request: HashMap<String, String> = HashMap()
    /**
     * Whether the signed-in user follows this profile: seeded from the profile response and
     * flipped by follow() only after a successful request.
     */
    var attentionState = false
    /**
     * Whether this profile is blacklisted: it picks the more-menu label, decides whether
     * blacklisting needs confirmation and blocks following while true.
     */
    var blackState = false
    private var adapter: UserAlbumAdapter? = null
    private var createPage: PageWrapper<UserAlbumBean>? = null
    /**
     * The header inflated in initView; onAttachedToWindow and the profile observer read it, so
     * they depend on initView having run first.
     */
    private lateinit var view:View

    /**
     * A second view model, created on first access and scoped to this activity, that serves only
     * the album pages.
     */
    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this)[MeViewModel::class.java]
    }

    /**
     * The latest profile from the observer; it stays null until the first emission, and the chat
     * action refuses to open while it is null.
     */
    var user: HomePageUserBean? = null

    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this)[UserViewModel::class.java]
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_homepage
    }

    override fun initVariableId(): Int {
        return 0
    }


    /**
     * The title uses own-page wording when type is 1 and other-user wording for any other value.
     */
    override fun getToolBar(): CustomToolbar {

        return CustomToolbar.Builder(this)
            .showLeftIcon(true)
            .leftIconRes(R.mipmap.nav_back)
            .title(if (type == 1) "个人主页" else "TA的主页")
            .build()
    }


    override fun initView() {
        super.initView()
        //跳转页面传递参数
        if (type < 1) {
            type = intent.getIntExtra("type", 1)
        }

        if (TextUtils.isEmpty(userId)) {
            userId = intent.getStringExtra("userId") as String
        }
        request["userId"] = userId
        request["orderBy"] = "create_time"
        request["orderType"] = "1"
        openClient()

        adapter = UserAlbumAdapter()
        // Album images are laid out three to a row.
        binding.rv?.layoutManager = GridLayoutManager(this, 3)
        loadHelper?.emptyView("抱歉！暂无相关结果")?.let { adapter?.setEmptyView(it) }
        // The paging wrapper calls onPage with a page number and size; these are written into
        // request and sent through meViewModel, and the results come back through the albumList
        // observer to onPageSuccess.
        createPage = createPage(adapter as BaseQuickAdapter<UserAlbumBean, BaseViewHolder>, binding.sm,
            object : PageListener {
                override fun onPage(pageNum: Int, pageSize: Int) {
                    request["pageNum"] = "$pageNum"
                    request["pageSize"] = "$pageSize"

                    meViewModel?.userAlbums(request)
                }
            }, true)

        RecyclerViewDivider.with(this)
            .color(ResUtils.getColor(R.color.white))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_3))
            .build().addTo(findViewById(R.id.rv))
        binding.rv?.adapter = adapter
        // The preview opens at the clicked position, with the adapter's whole data list passed
        // along.
        adapter?.setOnItemClickListener { baseAdapter, view, position ->
            //相册查看大图
            PreHelper.goPicturePreview(this, position, adapter?.data)
        }
        // The flag is set both before and after the header is added, so the header stays visible
        // even when the album list is empty.
        adapter?.headerWithEmptyEnable = true
        view =  LayoutInflater.from(this).inflate(R.layout.header_layout_user_homepage, null)
        adapter?.addHeaderView(view, 0)
        adapter?.headerWithEmptyEnable = true
        // The own profile is fetched without an id and gets fan and follow list links; another
        // user's profile is fetched by userId.
        if (type == 1) {
            viewModel.getPersonalInfo()
            view?.findViewById<LinearLayout>(R.id.ll_fans)?.click {
                FollowActivity.start(this,1)
            }
            view?.findViewById<LinearLayout>(R.id.ll_follow)?.click {
                FollowActivity.start(this,0)
            }
        } else {
            viewModel.getPersonalInfo(userId)
        }
    }

    /**
     * Opens the chat client under the signed-in user's id with auto-open switched on globally, and
     * returns at once when no user id is stored. The callback only logs on success; an error
     * passed to done is not acted on.
     */
    private fun openClient() {
        if (StringUtil.isNullOrWhiteSpace(UserInfoUtils.userId)) return
        val avimOptions: AVIMOptions = AVIMOptions.getGlobalOptions()
        avimOptions.isAutoOpen = true

        LCChatKit.getInstance().open(UserInfoUtils.userId, object : AVIMClientCallback() {
            override fun done(avimClient: AVIMClient, e: AVIMException?) {
                if (e == null) {
                    Log.e("===", "im注册成功")
                }
            }
        })
    }

    /**
     * The toolbar's right-side controls and the header's follow and chat buttons are set up here,
     * which needs both the custom toolbar and the header inflated in initView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (type == 1) {
            val textView = customToolbar?.contentView?.findViewById<TextView>(R.id.toolbar_right_text)
            textView?.text = "编辑资料"
            textView?.setTextColor(ResUtils.getColor(R.color.color_666666))
            textView?.textSize = 13f
            // setCompoundDrawables uses the drawable's own bounds, so they are set by hand to a
            // 16dp square pushed down by 2 pixels.
            val instance =
                resources.getDrawable(R.mipmap.ic_edit)
            instance.setBounds(
                0, 2,
                ScreenUtils.dp2Px(this, 16f).toInt(),
                ScreenUtils.dp2Px(this, 16f).toInt()
            )
            textView?.setCompoundDrawables(null, null, instance, null)
            textView?.compoundDrawablePadding = 8
            textView?.visible()
            textView?.click {
                PersonInfoActivity.start(this)
            }
            // On the own page there is nothing to follow or chat with, so both controls are
            // hidden.
            val stvFollow: SuperTextView = view.findViewById(com.torvavex.app.R.id.stvFollow)
            stvFollow.gone()
            val toChat = view.findViewById<FrameLayout>(R.id.toChat)
            toChat.gone()

        } else {
            customToolbar?.contentView?.findViewById<ImageView>(R.id.toolbar_rightButton)?.setImageResource(R.mipmap.nav_more)
            customToolbar?.contentView?.findViewById<ImageView>(R.id.toolbar_rightButton)?.visible()
            customToolbar?.contentView?.findViewById<ImageView>(R.id.toolbar_rightButton)?.click {

                // The menu is rebuilt on each click, so its single label reflects blackState at
                // that moment.
                BottomChoiceDialog(this).setList(mutableListOf(if (!blackState) "拉黑" else "取消拉黑"))
                    .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The list has one item, so position 0 is the blacklist action.
                            if (position == 0) {
                                //黑名单操作
                                if (!blackState) {
                                    ConfirmDialog(this@HomePageActivity)
                                        .setTitle("添加至黑名单？")
                                        .setMessage("该用户将无法关注你，也无法为你点赞、评论以及私信你")
                                        .setListener(object : ConfirmDialog.DialogListener {
                                            override fun onCancel(dialog: ConfirmDialog?) {
                                                dialog?.dismiss()
                                            }

                                            override fun onConfirm(dialog: ConfirmDialog?) {
                                                dialog?.dismiss()
                                                optBlack()
                                            }
                                        }).show()
                                } else {
                                    optBlack()
                                }
                            }
                        }
                    }).show()
            }
            val stvFollow: SuperTextView? = view?.findViewById(com.torvavex.app.R.id.stvFollow)
            stvFollow?.visible()
            stvFollow?.click {
                // Only unfollowing asks for confirmation. Following goes straight to the request
                // unless the user is blacklisted.
                if (attentionState) {
                    ConfirmDialog(this)
                        .setTitle("提示")
                        .setMessage("确定不再关注TA吗？")
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                                follow()
                            }
                        }).show()
                } else {
                    // blackState is what optBlack toggles (取消拉黑 clears it)
                    if (blackState) {
                        ConfirmDialog(this)
                            .setTitle("提示")
                            .setMessage("您已经用户添加到黑名单，如要关注该用户请先将其移出黑名单")
                            .setConfirmText("知道了", true)
                            .setConfirmColor(ResUtils.getColor(R.color.color_theme))
                            .setListener(object : ConfirmDialog.DialogListener {
                                override fun onCancel(dialog: ConfirmDialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onConfirm(dialog: ConfirmDialog?) {
                                    dialog?.dismiss()
                                }
                            }).show()
                    } else {
                        follow()
                    }
                }
            }
            // The chat entry is shown only on another user's page.
            val toChat = view.findViewById<FrameLayout>(R.id.toChat)
            toChat.visible()
            toChat.click {
                // The server returns a chat id for this user. The chat opens only when that id is
                // non-empty and the profile has loaded, and it passes the follow flag from the
                // loaded profile bean.
                viewModel?.privateChat(userId, object : RequestCallback<HomePageChatBean?> {
                    override fun onSuccess(data: HomePageChatBean?, msg: String) {
                        if (TextUtils.isEmpty(data?.chatId)) {
                            ToastHelper.showToast("用户不存在")
                            return
                        }
                        if (user == null){
                            ToastHelper.showToast("用户信息缺失")
                            return
                        }

                        ChatActivity.action(
                            this@HomePageActivity,
                            userId,
                            data?.chatId,
                            user?.nickName,
                            user?.avatar,
                            0,
                            user?.attentionState?:false
                        )
                    }
                })
            }
        }
    }

    /**
     * Toggles the blacklist on the server. The toast is chosen from the state before the change,
     * and blackState is flipped only inside onSuccess, so a request that does not reach onSuccess
     * leaves it unchanged.
     */
    fun optBlack() {
        viewModel?.optBlack(userId, object : RequestCallback<Any?> {
            override fun onSuccess(data: Any?, msg: String) {
                if (blackState) {
                    loadHelper.showSuccessToast("取消拉黑成功")
                } else {
                    loadHelper.showSuccessToast("拉黑成功")
                }
                blackState = !blackState
            }
        })

    }

    /**
     * Toggles following on the server. The toast, the cache update and refreshBtn all run before
     * attentionState is flipped, so they use !attentionState as the new state. For example, with
     * attentionState false, the toast confirms following, the cache records true, the button shows
     * followed, and then the field becomes true.
     */
    fun follow() {
        viewModel.attention(userId,object :RequestCallback<Any>{
            override fun onSuccess(data: Any?, msg: String) {
              if (attentionState){
                  loadHelper.showSuccessToast("取消关注成功")
              }else{
                  loadHelper.showSuccessToast("关注成功")
              }
                LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(this@HomePageActivity,userId,!attentionState)

                // Posts this event id so that listeners elsewhere in the app can refresh after a
                // follow change.
                EventUtils.postMessage(R.id.notifyFriendBlack)
                refreshBtn(!attentionState)

                attentionState = !attentionState


            }

        })
    }


    /**
     * Binds the profile data to the header and hands album pages to the paging base class.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.homePageUserBean?.observe(this, object : Observer<HomePageUserBean?> {
            override fun onChanged(homePageUserBean: HomePageUserBean?) {
                user = homePageUserBean

                ImageLoadUtil.loadCircleImg(
                    this@HomePageActivity,
                    homePageUserBean?.avatar,
                    view.findViewById<ImageView>(com.torvavex.app.R.id.iv_head_pic)
                )
                view.findViewById<TextView>(R.id.tv_name).text = homePageUserBean?.nickName
                // A sex value of "0" shows the male icon; any other value, including null, shows
                // the female icon.
                view.findViewById<ImageView>(R.id.iv_sex).setImageResource(if (homePageUserBean?.sex == "0") R.mipmap.ic_man_large else R.mipmap.ic_woman_large)
                view.findViewById<SuperTextView>(R.id.stv_xing).text = homePageUserBean?.constellation
                val stvCity: SuperTextView = view.findViewById(R.id.stv_city)
                // The city falls back to the province when liveCity is null or empty.
                stvCity.text = if (TextUtils.isEmpty(homePageUserBean?.liveCity)) homePageUserBean?.liveProvince else homePageUserBean?.liveCity
                view.findViewById<TextView>(R.id.fans_count).text = "${homePageUserBean?.fansNum}"
                view.findViewById<TextView>(R.id.follow_count).text =
                    "${homePageUserBean?.attentionNum}"

                // The local states are reseeded from every profile emission, with null read as
                // false.
                attentionState = homePageUserBean?.attentionState ?: false
                blackState = homePageUserBean?.blackState ?: false
                refreshBtn(homePageUserBean!!.attentionState)
            }
        })

        // Each emitted album list is passed to onPageSuccess, which the base paging code uses to
        // add or replace items.
        meViewModel?.albumList?.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    /**
     * Styles the follow button for the given state. Not followed gives a theme fill, a left add
     * icon and asymmetric padding; followed gives a grey fill, white text and no icon. The button
     * is looked up through the activity, and every call is null-safe.
     */
    private fun refreshBtn(attentionState: Boolean) {
        val stvFollow: SuperTextView? = findViewById(R.id.stvFollow)
        if (!attentionState) {
            stvFollow?.setSolid(ResUtils.getColor(R.color.color_theme))
            stvFollow?.setStateDrawableMode(SuperTextView.DrawableMode.LEFT)
            stvFollow?.setDrawable(R.mipmap.ic_add)
            stvFollow?.setShowState(true)
            stvFollow?.text = "关注"
            stvFollow?.setPadding(
                ResUtils.getDimensionPixelSize(R.dimen.dp_4), 0,
                -ResUtils.getDimensionPixelSize(R.dimen.dp_5), 0
            )
        } else {
            stvFollow?.text = "已关注"
            stvFollow?.setTextColor(ResUtils.getColor(R.color.white))
            stvFollow?.setSolid(ResUtils.getColor(R.color.color_C8C8C8))
            stvFollow?.setDrawable(null)
        }
    }

    companion object {
        /**
         * Puts both extras that initView falls back to when router injection has left type below 1
         * or userId empty.
         */
        fun start(c: Activity, type: Int, userId: String) {
            c.startActivity(
                Intent(
                    c,
                    HomePageActivity::class.java
                ).putExtra("userId", userId).putExtra("type", type)
            )
        }
    }


}

/*
 * Shows one game session, looked up by id, and switches the visible controls by the game's status
 * and the current user's join status; it also hosts a bottom-sheet chat room over LeanCloud IM.
 * initView resolves the id from an extra or a deep-link query, wires the click listeners, share
 * items and player list, and logs the user into the IM client. onResume, timer expiry, dialogs and
 * the callbacks all ask GameViewModel to reload the details, and the LiveData observer hands each
 * result to setUI, which stores mGameBean and rebuilds the views. Chat messages go through
 * publishTxtMsg when sent and onEventReceiver when received; both append rows to one adapter and
 * insert time separators through checkAddTimeModel.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.im.AVIMOptions
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.QRCodeHelper
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.TimeUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.help.event.NewMessageEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.BusinessDetailActivity
import com.pelvilin.scriptkilluser.databinding.ActivityGameDetailsBinding
import com.pelvilin.scriptkilluser.game.GameViewModel
import com.pelvilin.scriptkilluser.game.adapter.GamePlayerListAdapter
import com.pelvilin.scriptkilluser.game.bean.BackReadyBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.bean.GameStatusUtil
import com.pelvilin.scriptkilluser.me.bean.GameOrderType
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.scriptkilluser.view.PopupInput
import kotlinx.android.synthetic.main.activity_game_details.*
import me.bzcoder.easyglide.EasyGlide.loadImage
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @description 局详情
 */
class GameDetailsActivity : BaseActivity<GameViewModel, ActivityGameDetailsBinding>(),
    View.OnClickListener {

    /**
     * Created lazily, on first use, by the "my group" click. It fetches the group's name and
     * avatar before ChatActivity is opened.
     */
    val chatP2GDetailViewModel: ChatP2GDetailViewModel by lazy {
        ViewModelProviders.of(this).get(ChatP2GDetailViewModel::class.java)
    }
    /**
     * Empty until initView reads it from the launching intent. onResume only requests details when
     * it is non-empty, and every server call in this class passes it.
     */
    var gameId = ""
    /**
     * Latest details delivered by the observer. It is null until the first load arrives, and
     * onClick ignores every tap while it is null.
     */
    var mGameBean: GameBean? = null
    var adapterPlayer: GamePlayerListAdapter? = null
    /**
     * Set in setUI for a member whose ready status is "init" or "ready". While it is true,
     * showPopupWindow hides the edit entry and its divider.
     */
    private var isPlayerReady = false
    var popupInput: PopupInput? = null
    private var mAdapter: ChatMultiMsgAdapter? = null
    /**
     * Equals 120,000 ms. checkAddTimeModel inserts a time row only when a new message is more than
     * this long after the last row.
     */
    private var defaultInterval: Long = 2 * 60 * 1000L
    /**
     * Assigned when the chat popup is built. smoothToBottom returns at once while it is null.
     */
    private var recyclerChat: RecyclerView? = null
    /**
     * Assigned only after fetchInfoInBackground succeeds. It is used to send and cache messages,
     * to filter incoming events by conversation id, and to quit the room when the popup closes.
     */
    var mConversation: AVIMConversation? = null
    /**
     * Cancelled before a new timer is assigned and again in onDestroy, so at most one countdown
     * updates tv_status_time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Filled by initShareData with three entries whose ids are "0", "1" and "2".
     */
    val shareIcons = mutableListOf<BottomChoiceHorizontalDialog.IconItemBean>()

    companion object {
        // Puts the id under the "gameId" extra, which is the key initView reads.
        fun start(c: Activity, gameId: String) {
            c.startActivity(Intent(c, GameDetailsActivity::class.java).putExtra("gameId", gameId))
        }

    }


    /**
     * Only the title and the back icon are set here. The right-hand button is configured later, in
     * onAttachedToWindow and in setUI.
     */
    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .title("局详情")
            .leftIconRes(R.mipmap.nav_back)
            .showLeftIcon(true)
            .build()

    }

    override fun initView() {
        super.initView()
        // Keeps an id that is already set; otherwise it takes the extra, and falls back to "" when
        // the extra is absent.
        if (TextUtils.isEmpty(gameId)) {
            gameId = intent?.getStringExtra("gameId") ?: ""
        }
        // When checkBack passes and the intent carries a data URI, the id comes from the URI
        // query. For example, the query "gameId=42" splits on "=" into ["gameId", "42"], so gameId
        // becomes "42". An empty query shows a toast and returns before any listener, share item
        // or adapter is set up.
        if (LoginCheck.checkBack(this)) {
            val data = intent?.data
            val query = data?.query
            Log.e("===", "data=$data")
            Log.e("===", "query=$query")
            if (!TextUtils.isEmpty(data?.toString())) {
                if (TextUtils.isEmpty(query)) {
                    ToastHelper.showToast("未获取到局信息")
                    return
                }
                gameId = (query?.split("=".toRegex()))?.get(1).toString()
            }
        }

        // This runs before any details arrive, so the adapter and listeners exist when setUI first
        // runs. openClient logs into IM so that LCChatKit's client is available for the chat-room
        // lookup.
        setListener()
        initShareData()
        initPlayerRV()
        openClient()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    /**
     * Reloads every time the activity comes to the foreground, so the page refreshes after
     * returning from screens such as payment or approval.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(gameId)) {
            viewModel?.getGameDetails(gameId)
        }
    }

    /**
     * Every one of these views is routed to this activity's onClick, which dispatches on the view
     * id.
     */
    private fun setListener() {
        binding.rllWaitApprove.setOnClickListener(this)
        binding.chatRoom.setOnClickListener(this)
        binding.about.setOnClickListener(this)

        binding.stvHelp.setOnClickListener(this)
        binding.llShop.setOnClickListener(this)

        binding.createGroupChat.setOnClickListener(this)
        binding.llDesSeeMore.setOnClickListener(this)
        binding.llBottom.setOnClickListener(this)
        binding.rllMyGroup.setOnClickListener(this)
        binding.stvRemindReady?.setOnClickListener(this)
        binding.stvHelp?.setOnClickListener(this)
    }

    /**
     * Horizontal strip of players. Its contents come from setUI through setList.
     */
    private fun initPlayerRV() {
        adapterPlayer = GamePlayerListAdapter()
        rv_player.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_player.adapter = adapterPlayer

    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each emitted GameBean triggers a full rebuild through setUI, including the null case,
        // which setUI ignores.
        viewModel?.gameBean?.observe(this, Observer {
            setUI(it)

        })

    }

    /**
     * Every view is driven from one GameBean. Views not touched by the matching branch keep
     * whatever state an earlier call left them in.
     */
    private fun setUI(gameBean: GameBean?) {
        if (gameBean == null) {
            return
        }

        mGameBean = gameBean
        img.loadImage(this, gameBean.cover)
        // Tags are comma-separated, so "a,b" becomes two tags. An empty tag string leaves the tag
        // view as it was.
        if (!TextUtils.isEmpty(gameBean.tag)) {
            tag?.initViews(gameBean.tag?.split(",")?.toTypedArray(), null)
            tag?.visible()
        }

        tv_title.text = gameBean.title
        shopName.text = gameBean.merchantName
        shopAddress.text = gameBean.address
        tv_des.text = gameBean.description
        unit_price.text = "¥ ${gameBean.unitPrice}"
        // Formatted as month, day, hour and minute. When startTime is empty, the previous text
        // stays.
        if (!TextUtils.isEmpty(gameBean.startTime)) {
            tv_date.text =
                DateUtil.format(gameBean.startTime, "MM月dd日 HH:mm")

        }
        roomName.text = gameBean.roomName
        // The text layout does not exist until the view has been laid out, so the check is posted.
        // See-more is shown only when the last visible line is truncated, that is, when its
        // ellipsis count is above zero.
        tv_des?.post(Runnable {
            val layout: Layout? = tv_des?.layout
            if (layout != null) {
                val lines: Int = layout.lineCount

                if (lines > 0) {
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        ll_des_see_more.visible()

                    } else {
                        ll_des_see_more.gone()
                    }
                }
            }
        })
        val members = gameBean.members
        // For example, 3 members and a peopleNum of 6 show "3/6".
        tv_player_nums.text = "${members?.size}/${gameBean.peopleNum}"
        // status must be non-null here, because the !! throws otherwise.
        tv_status.text = GameStatusUtil.getStatusDes(gameBean.status!!)
        adapterPlayer?.setList(gameBean.members)
        adapterPlayer?.addChildClickViewIds(R.id.stv_t)
        // Child clicks on R.id.stv_t inside each player row go to PlayerKickListener.
        adapterPlayer?.setOnItemChildClickListener(PlayerKickListener(this))
        // With no groupId, the create-group button is offered. Otherwise the arrow indicates that
        // an existing group can be opened.
        if (TextUtils.isEmpty(gameBean.groupId)) {
            createGroupChat.visible()
            iv_chat_arrow.gone()
        } else {
            createGroupChat.gone()
            iv_chat_arrow.visible()
        }
        // After one help request, the help button is greyed out and disabled, matching the
        // one-request-per-game rule shown in the about dialog.
        if (gameBean.forHelp == true) {
            stv_help.setSolid(ResUtils.getColor(R.color.color_C8C8C8))
            stv_help.isEnabled = false
            stv_help.isClickable = false
        }
        // Outer switch on the game's status. Only call-together and wait-appoint look further at
        // the user's joinStatus. Any other status value changes nothing in this block.
        when (gameBean.status) {

            GameOrderType.callTogether.status,
            GameOrderType.waitAppoint.status,
            -> {
                // "no_join" and "applied_reject" show an apply button, and "applied_no_pass" shows
                // a grey pending label. "pass" shows the room, the group and the ready controls,
                // and "homeOwner" shows the owner tools. ll_bottom in onClick uses the same
                // strings to pick the action.
                when (gameBean.joinStatus) {

                    //未申请加入或申请被拒
                    "no_join", "applied_reject" -> {
                        stv_opt.setSolid(ResUtils.getColor(R.color.color_theme))
                        stv_opt.setText("申请加入")
                        rll_wait_approve.gone()
                        ll_refund_notice.gone()
                        tv_status_time.gone()
                        ll_ready_notice.gone()
                        ll_reserve_notice.gone()
                        cl_room.gone()
                        ll_my_group.gone()
                        stv_remind_ready.gone()
                        // Non-members lose the toolbar's more button, so they cannot reach share,
                        // edit or quit.
                        customToolbar?.findViewById<ImageView>(R.id.toolbar_rightButton)?.gone()

                    }
                    //已申请，待审批
                    "applied_no_pass" -> {
                        stv_opt.setSolid(ResUtils.getColor(R.color.color_C8C8C8))
                        stv_opt.setText("已申请，待审批")
                        rll_wait_approve.gone()
                        ll_refund_notice.gone()
                        tv_status_time.gone()
                        ll_ready_notice.gone()
                        ll_reserve_notice.gone()
                        cl_room.gone()
                        ll_my_group.gone()
                        stv_remind_ready.gone()
                        customToolbar?.findViewById<ImageView>(R.id.toolbar_rightButton)?.gone()

                    }
                    //已参与
                    "pass" -> {
                        ll_refund_notice.visible()
                        ll_ready_notice.visible()
                        cl_room.visible()
                        ll_my_group.visible()
                        createGroupChat.gone()
                        iv_chat_arrow.visible()
                        // The ready status sets the bottom button's label. onClick reads the same
                        // field to choose between the ready dialog, the cancel-ready dialog and
                        // re-applying.
                        when (gameBean.currUserReadyStatus) {
                            //未准备
                            "init" -> {
                                stv_opt.setSolid(ResUtils.getColor(R.color.color_theme))
                                stv_opt.setText("准备")


                                // Both "init" and "ready" set this flag, so the edit menu entry is
                                // hidden for any passed member, ready or not.
                                isPlayerReady = true
                            }
                            //已准备
                            "ready" -> {
                                stv_opt.setSolid(ResUtils.getColor(R.color.color_theme))
                                stv_opt.setText("取消准备")
                                isPlayerReady = true
                            }
                            //被移出
                            "kickOut" -> {
                                // A kicked-out member sees the same layout as someone who never
                                // joined, and the bottom button re-applies.
                                stv_opt.setSolid(ResUtils.getColor(R.color.color_theme))
                                stv_opt.setText("申请加入")
                                rll_wait_approve.gone()
                                ll_refund_notice.gone()
                                tv_status_time.gone()
                                ll_ready_notice.gone()
                                ll_reserve_notice.gone()
                                cl_room.gone()
                                ll_my_group.gone()
                                stv_remind_ready.gone()
                                customToolbar?.findViewById<ImageView>(R.id.toolbar_rightButton)?.gone()
                            }
                        }

                    }
                    //主理人
                    "homeOwner" -> {
                        // The owner sees the pending-application entry. The count badge shows only
                        // when applyNums is non-zero; for example, 0 hides it.
                        rll_wait_approve.visible()
                        stv_apply_num.text = "" + gameBean.applyNums
                        if (gameBean.applyNums != 0) {
                            stv_apply_num.visible()
                        } else {
                            stv_apply_num.gone()
                        }
                        stv_remind_ready.visible()
                        stv_help.visible()
                        about.visible()
                        ll_refund_notice.visible()

                        ll_reserve_notice.visible()
                        cl_room.visible()
                        ll_my_group.visible()
                        // While players are still being gathered, submit is grey and disabled, and
                        // onClick also returns early for this status. In wait-appoint it turns red
                        // and is submittable.
                        if (gameBean.status == GameOrderType.callTogether.status) {
                            stv_opt.setSolid(ResUtils.getColor(R.color.color_C8C8C8))
                            stv_opt.isEnabled = false
                            stv_opt.isClickable = false
                        } else if (gameBean.status == GameOrderType.waitAppoint.status) {
                            stv_opt.setSolid(ResUtils.getColor(R.color.color_FF5745))
                        }
                        stv_opt.setText("提交预约")


                    }
                }

            }
            //待接单
            GameOrderType.waitReceive.status -> {
                // Waiting for the merchant to accept: the bottom bar is hidden, and the toolbar's
                // right side becomes a quit icon plus a "退出组局" label.
                rll_wait_approve.gone()
                stv_remind_ready.gone()
                stv_help.gone()
                about.gone()
                ll_reserve_notice.gone()
                ll_refund_notice.visible()
                ll_bottom_opt.gone()
                cl_room.visible()
                ll_my_group.visible()
                createGroupChat.gone()
                iv_chat_arrow.visible()

                val toolbarRightButton = customToolbar?.findViewById<ImageView>(R.id.toolbar_rightButton)
                toolbarRightButton?.visible()
                toolbarRightButton?.setImageResource(R.mipmap.ic_pop_quit)
                val toolbarRightText = customToolbar?.findViewById<TextView>(R.id.toolbar_right_text)
                toolbarRightText?.visible()
                toolbarRightText?.text = "退出组局"
                toolbarRightText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                // Both the icon and the whole right layout call exit. This replaces the more-menu
                // click that onAttachedToWindow set on the same button.
                customToolbar?.findViewById<ImageView>(R.id.toolbar_rightButton)?.click {
                    exit()
                }
                customToolbar?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.click {
                    exit()
                }
                // compareDateHM is treated as seconds remaining: the first text formats it
                // directly, and the timer multiplies it by 1000 for milliseconds. For example,
                // 5,400 s gives a 5,400,000 ms timer that updates every second and reloads the
                // details when it ends. No timer starts when the value is zero or negative.
                if (!TextUtils.isEmpty(gameBean.appointTime)) {
                    tv_status_time.visible()
                    tv_status_time.text =
                        "剩余${DateUtil.getTimeFormatHm(TimeUtil.compareDateHM(gameBean.appointTime!!))}"
                    if (TimeUtil.compareDateHM(gameBean.appointTime!!) > 0) {
                        countDownTimer?.cancel()
                        countDownTimer = object : CountDownTimer(
                            (TimeUtil.compareDateHM(gameBean.appointTime!!) * 1000),
                            1000
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                                tv_status_time.text =
                                    "剩余" + DateUtil.getTimeFormatHm(millisUntilFinished / 1000)
                            }

                            override fun onFinish() {
                                viewModel?.getGameDetails(gameId)
                            }
                        }.start()
                    }

                }

            }
            // Accepted, completed or evaluated games show the order facts and a QR code, and hide
            // every join and room control.
            GameOrderType.received.status,
            GameOrderType.complete.status,
            GameOrderType.evaluated.status,
            -> {
                customToolbar?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.gone()
                ll_qrcode?.visible()
                rll_wait_approve.gone()
                stv_remind_ready.gone()
                stv_help.gone()
                about.gone()
                ll_reserve_notice.gone()
                ll_refund_notice.gone()
                ll_bottom_opt.gone()

                cl_room.gone()
                ll_my_group.gone()

                tv_verifyCode?.text = "核销码：" + gameBean.verifyCode
                tv_appointOrderNo?.text = "订单编号：" + gameBean.appointOrderNo
                tv_totalAmount?.text = "付款：¥" + gameBean.totalAmount
                tv_payBalanceTime?.text = "付款时间：" + gameBean.payBalanceTime
                tv_receiveTime?.text = "接单时间：" + gameBean.receiveTime
                // The QR code encodes verifyCode, or "" when it is null, at the dp_140 size in
                // black on white. The bitmap arrives through the callback.
                QRCodeHelper.syncEncodeQRCode(gameBean.verifyCode ?: "",
                    ResUtils.getDimensionPixelSize(R.dimen.dp_140),
                    Color.BLACK,
                    Color.WHITE,
                    null,
                    object : QRCodeHelper.OnCreateQRCodeCallback {
                        override fun onQRCodeResult(bitmap: Bitmap?) {
                            binding.qrCode.setImageBitmap(bitmap)
                        }

                    })

            }
            // Cancelled or rejected games hide all actions, the QR block and the toolbar's right
            // side.
            GameOrderType.cancel.status, GameOrderType.rejectReceive.status -> {
                customToolbar?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.gone()
                ll_qrcode?.gone()
                rll_wait_approve.gone()
                stv_remind_ready.gone()
                stv_help.gone()
                about.gone()
                ll_reserve_notice.gone()
                ll_refund_notice.gone()
                ll_bottom_opt.gone()
                cl_room.gone()
                ll_my_group.gone()
            }
        }
        // Tells the player adapter whether the current user created this game, by comparing the
        // game's userId with the logged-in id.
        if (gameBean.userId == UserInfoUtils.userId) {
            adapterPlayer?.setOwner(true)
        } else
            adapterPlayer?.setOwner(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that it no longer writes to views or requests a reload after the
        // activity is gone.
        countDownTimer?.cancel()
    }

    /**
     * The owner gets CancelGameListener. Everyone else confirms through the inline listener, which
     * calls exitGame and reloads the details on success.
     */
    private fun exit() {
        ConfirmDialog(this).setTitle("确定要退出吗？")
            .setMessage("商家未接单时，可以退出局，退出后系统会在一定时间内自动退款。")
            // 房主退出即取消组局
            .setListener(if (mGameBean?.joinStatus == "homeOwner") CancelGameListener(this) else object : ConfirmDialog.DialogListener {
                override fun onCancel(dialog: ConfirmDialog?) {

                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: ConfirmDialog?) {
                    dialog?.dismiss()
                    viewModel?.exitGame(gameId, object : RequestCallback<Any?> {
                        override fun onSuccess(data: Any?, msg: String) {
                            viewModel?.getGameDetails(gameId)
                            loadHelper.showSuccessToast("您已退出局")
                        }
                    })
                }
            })
            .show()
    }

    /**
     * The ids "0", "1" and "2" distinguish the WeChat, Moments and in-app invite choices. The
     * order of these add calls sets the order of the list.
     */
    private fun initShareData() {
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
                "0",
                R.mipmap.ic_share_wechat, "微信"
            )
        )
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
                "1", R.mipmap.ic_share_circle, "朋友圈"
            )
        )
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
                "2",
                R.mipmap.ic_share_im, "邀约"
            )
        )
    }

    /**
     * Gives the toolbar's right button the more icon and opens the menu popup anchored at the
     * right layout. The !! requires that layout to exist in the toolbar.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val toolbarRightButton = customToolbar?.findViewById<ImageView>(R.id.toolbar_rightButton)
        toolbarRightButton?.visible()
        toolbarRightButton?.setImageResource(R.mipmap.nav_more)
        toolbarRightButton?.click {


            showPopupWindow(customToolbar?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)!!)

        }
    }

    /**
     * Every menu click passes true, which dismisses the popup on tap. Share goes to
     * SharePopupClick, edit opens CreateGameActivity with the loaded bean, and quit reuses exit.
     */
    private fun showPopupWindow(view: View) {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_game_menu)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .clipChildren(true)
                    .withShowAnimation(ResUtils.getAnim(R.anim.pop_show_anim))
                    .withDismissAnimation(ResUtils.getAnim(R.anim.pop_hidden_anim))
                    .backgroundColor(ResUtils.getColor(R.color.transparent))
                    .withClick(R.id.tv_menu_share, SharePopupClick(this), true)
                    .withClick(R.id.tv_menu_edit, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The edit entry requires the details to be loaded; before that the
                            // tap is ignored.
                            CreateGameActivity.start(this@GameDetailsActivity, gameId, mGameBean ?: return)
                        }

                    }, true)
                    .withClick(R.id.tv_menu_quit, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            exit()
                        }

                    }, true)
            )
            .build()
        popup?.showPopupWindow(view)
        // The entries can only be looked up after the popup is built, so the edit entry and its
        // divider are hidden after it is shown.
        if (isPlayerReady) {
            popup?.findViewById<View>(R.id.tv_menu_edit)?.gone()
            popup?.findViewById<View>(R.id.line_edit)?.gone()
        }

    }

    override fun onClick(v: View?) {
        // Every action below needs the loaded details, so taps before the first load do nothing.
        if (mGameBean == null) {
            return
        }
        when (v?.id) {
            //处理申请加入
            R.id.rll_wait_approve -> {
                WaitApproveActivity.start(this, gameId)
            }

            //聊天室
            R.id.chat_room -> {
                // The room needs a chatId. The popup opens only after the conversation info has
                // been fetched without error; a failure shows nothing.
                if (TextUtils.isEmpty(mGameBean?.chatId)) {
                    ToastHelper.showToast("聊天室创建失败，请联系管理员")
                    return
                }
                var conversation = LCChatKit.getInstance().client?.getChatRoom(mGameBean?.chatId ?: "")
                conversation?.fetchInfoInBackground(object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            mConversation = conversation
                            showChatRoom()
                        }
                    }

                })

            }
            //商家
            R.id.ll_shop -> {

                // merchantId must be non-null, because the !! throws otherwise.
                BusinessDetailActivity.start(this, mGameBean?.merchantId!!)
            }
            //帮助
            R.id.about -> {
                ConfirmDialog(this).setTitle("提示")
                    .setMessage("人找不齐可求助商家，一局只能请求一次，发送求助消息到商家帮助完成组局")
                    .setConfirmText("知道了", true)
                    .setConfirmColor(ResUtils.getColor(R.color.color_333333))
                    .setListener(DismissDialogListener()).show()
            }
            //创建群聊
            R.id.createGroupChat -> {
                // The result of the create call is handled by GroupDetailCallback.
                viewModel?.createGroupChat(gameId, GroupDetailCallback(this))
            }
            // 我的群聊
            R.id.rll_my_group -> {
                if (TextUtils.isEmpty(mGameBean?.groupId)) {
                    ToastHelper.showToast("组局人未拉群")
                } else {

                    // Looks up the group's name and avatar by groupId, then opens ChatActivity
                    // with the group ids and a fixed type argument of 1.
                    chatP2GDetailViewModel.getGroupDetail(
                        mGameBean?.groupId ?: "",
                        object : RequestCallback<GroupInfoBean?> {
                            override fun onSuccess(data: GroupInfoBean?, msg: String) {
                                ChatActivity.action(
                                    this@GameDetailsActivity,
                                    mGameBean?.groupId,
                                    mGameBean?.groupChatId,
                                    data?.groupName,
                                    data?.groupAvatar,
                                    1
                                )
                            }

                        })
                }


            }
            //展开信息
            R.id.ll_des_see_more -> {
                // Toggles the description. A truncated last line expands it to 100 lines and hides
                // see-more; otherwise it collapses back to 2 lines with an end ellipsis and shows
                // see-more.
                val layout: Layout? = tv_des?.layout


                if (layout != null) {
                    val lines: Int = layout.lineCount
                    if (lines > 0) {

                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            tv_des?.maxLines = 100
                            tv_des?.ellipsize = null
                            ll_des_see_more.gone()

                        } else {
                            tv_des?.maxLines = 2
                            tv_des?.ellipsize = TextUtils.TruncateAt.END
                            ll_des_see_more.visible()
                        }

                    }
                }
            }
            //底部
            R.id.ll_bottom -> {
                // joinStatus picks the bottom action, matching the labels setUI put on stv_opt.
                // Statuses with no branch here, such as "applied_no_pass", do nothing.
                when (mGameBean?.joinStatus) {
                    //申请被拒，重新申请
                    "applied_reject" -> {
                        viewModel?.applyJoinGame(gameId)
                    }
                    "pass" -> {
                        when (mGameBean?.currUserReadyStatus) {
                            "ready" -> {
                                // Cancelling a ready state asks for confirmation first, and
                                // confirming calls readyGame with the game id.
                                ConfirmDialog(this)
                                    .setTitle("要取消准备吗？")
                                    .setMessage("取消准备后，系统会在一定时间内自动退款。")
                                    .setListener(object : ConfirmDialog.DialogListener {
                                        override fun onCancel(dialog: ConfirmDialog?) {
                                            dialog?.dismiss()
                                        }

                                        override fun onConfirm(dialog: ConfirmDialog?) {
                                            dialog?.dismiss()
                                            viewModel?.readyGame(gameId)

                                        }

                                    })
                                    .show()
                            }
                            //未准备
                            "init" -> {
                                // Getting ready requires payment of the player's full share, so
                                // ReadyGameListener handles the confirmation.
                                ConfirmDialog(this)
                                    .setTitle("确认要准备吗？")
                                    .setMessage(
                                        "准备代表你参加此局，需支付个人全额，商家接单后，不可退款 "
                                    )
                                    .setListener(ReadyGameListener(this))
                                    .show()
                            }
                            //申请加入
                            "kickOut" -> {
                                viewModel?.applyJoinGame(gameId)
                            }
                        }


                    }
                    "homeOwner" -> {
                        // The owner cannot submit while players are still being gathered, which
                        // matches the disabled button in setUI.
                        if (mGameBean?.status == GameOrderType.callTogether.status ) {
                            return
                        }
                        // A "waitBalance" payment status opens ToPayActivity with the amount,
                        // defaulting to "0", and a fixed type of 3; the !! requires the id,
                        // merchant name, room name and payType to be non-null. "alreadyPay" shows
                        // a toast and reloads. Any other status is ignored.
                        viewModel?.submitAppoint(
                            gameId,
                            object : RequestCallback<BackReadyBean?> {
                                override fun onSuccess(data: BackReadyBean?, msg: String) {
                                    if ("waitBalance" == data?.payStatus) {
                                        ToPayActivity.start(
                                            this@GameDetailsActivity, data?.id!!,
                                            mGameBean?.merchantName!!,
                                            mGameBean?.roomName!!,
                                            data?.currAmount ?: "0",
                                            3,
                                            data?.payType!!
                                        )
                                    } else if ("alreadyPay" == data?.payStatus) {
                                        loadHelper.showSuccessToast("预约成功")
                                        viewModel?.getGameDetails(gameId)
                                    }

                                }

                            })
                    }
                    //申请加入
                    "no_join",
                    -> {
                        viewModel?.applyJoinGame(gameId)
                    }
                }
            }
            //提醒准备
            R.id.stv_remind_ready -> {
                // A failure message containing "异常" is shown as "no unready players". Other
                // messages are shown as they are, and an empty message shows no toast.
                viewModel?.remindReady(gameId, object : RequestMultiplyCallback<Any?> {
                    override fun onSuccess(data: Any?, msg: String) {
                        ToastHelper.showToast("提醒成功")
                        viewModel?.getGameDetails(gameId)
                    }

                    override fun onFail(exception: BaseException) {
                        if (!TextUtils.isEmpty(exception.message)) {
                            if (exception.message?.contains("异常")!!) {
                                ToastHelper.showToast("无未准备玩家")
                            } else {
                                ToastHelper.showToast(exception.message!!)
                            }

                        }


                    }
                })
            }
            //求助
            R.id.stv_help -> {
                // HelpRequestCallback handles the outcome of the help request.
                viewModel?.forHelp(gameId, HelpRequestCallback())
            }
        }
    }

    /**
     * Builds two popups: the room itself, and PopupInput, which is only shown when the room's
     * input field is tapped. Each opening creates a new adapter, so the message list starts empty
     * every time. Dismissing the room quits mConversation.
     */
    internal fun showChatRoom() {


        popupInput = PopupInput(this)
        popupInput?.findViewById<TextView>(R.id.tv_send)?.text = "发送"
        popupInput?.findViewById<TextView>(R.id.tv_send)?.textSize = 15f
        popupInput?.findViewById<EditText>(R.id.ed_input)?.setHint("")
        popupInput?.setSendListener(object : PopupInput.OnSendListener {
            // The input is cleared before sending, so the field is empty again even while the send
            // is still in flight.
            override fun onSend(textContent: String) {
                popupInput?.findViewById<EditText>(R.id.ed_input)?.setText("")
                publishTxtMsg(textContent)

            }

        })


        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_chat_room)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withShowAnimation(
                        AnimationHelper.asAnimation()
                            .withTranslation(TranslationConfig.FROM_BOTTOM)
                            .toShow()
                    )

                    .withDismissAnimation(
                        AnimationHelper.asAnimation()
                            .withTranslation(TranslationConfig.TO_BOTTOM)
                            .toDismiss()
                    )
                    .withClick(R.id.close, ChatRoomPopClick, true)

            )
            .show()
        popup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                if (mConversation == null) {
                    return
                }
                mConversation?.quit(ChatRoomExitCallback())
            }

        })
        // The room popup does not adjust to the keyboard; typing happens in the separate input
        // popup, which does adjust.
        popup?.setAdjustInputMethod(false)
        popup?.findViewById<TextView>(R.id.ed_input)?.click {
            popupInput?.setAdjustInputMethod(true)
                ?.setAdjustInputMode(655360)
                ?.setAutoShowInputMethod(popupInput?.findViewById<EditText>(R.id.ed_input), true)
                ?.showPopupWindow()
        }

        popup?.findViewById<RecyclerView>(R.id.recyclerChat)?.layoutManager =
            LinearLayoutManager(this)
        mAdapter = ChatMultiMsgAdapter(null)
        popup?.findViewById<RecyclerView>(R.id.recyclerChat)?.adapter = mAdapter
        recyclerChat = popup?.findViewById<RecyclerView>(R.id.recyclerChat)


    }

    /**
     * Pay-success and game-info notifications both reload the details, which in turn re-run setUI.
     */
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg?.what == R.id.paySuccess || msg?.what == R.id.notify_game_info) {
            viewModel?.getGameDetails(gameId)

        }
    }

    /**
     * The message is shown immediately as the user's own text, and a time row goes in first when
     * needed. The message is cached locally before sending, and publishTxtMessage later updates
     * its state and id.
     */
    private fun publishTxtMsg(text: String) {
        var model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
        model.chatType.set(ChatMsgType.TXT)
        model.isMineMsg.set(true)
        model.text.set(text)
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this@GameDetailsActivity).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTxtMessage(
                mConversation,
                model,
                getAttachment(model)
            ),
            false
        )
        publishTxtMessage(model)
    }

    /**
     * Either outcome stores the server message id and caches the message again; only the chat
     * state differs, ERROR or SUCCESS.
     */
    private fun publishTxtMessage(model: ChatMsgItemViewModel) {
        LCIMPublishHelper.publishTxtMsg(
            mConversation, model,
            getAttachment(model), object : OnSendMessageListener {
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    LogUtil.e("发送消息--------->异常===》$errorMsg")
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@GameDetailsActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    LogUtil.e("发送消息--------->正常")
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@GameDetailsActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            }
        )


    }

    /**
     * Uses the last row's createTime. For example, a last row at 1,000,000 ms and a new message at
     * 1,150,000 ms give a gap of 150,000 ms, which exceeds 120,000, so a time row is added. An
     * empty or missing list always gets one.
     */
    private fun checkAddTimeModel(releaseTime: Long) {
        var list = mAdapter?.data
        if (list == null || list?.isEmpty()!!) {
            addTimeModel(releaseTime)
        } else {
            if (releaseTime - list.last().createTime!! > defaultInterval) {
                addTimeModel(releaseTime)
            }
        }
    }

    /**
     * Separator rows carry their own createTime, so later comparisons in checkAddTimeModel can
     * measure the gap from them.
     */
    private fun addTimeModel(releaseTime: Long) {
        var timeModel = ChatMsgItemViewModel()
        timeModel.messageType = ChatMsgItemViewModel.TYPE_TIME
        timeModel.chatType.set(ChatMsgType.TIME)
        timeModel.createTime = releaseTime
        timeModel.chatTime.set(
            LCIMTimeUtil.getConversationTime(releaseTime)
        )
        mAdapter?.addData(timeModel)
    }

    /**
     * Extra fields sent with each message: sender id, avatar and nickname; the room's chatId as
     * the receiver, with a fixed room name and an empty avatar; conversationType 3, which matches
     * the incoming rows; plus the message UUID and resend flag.
     */
    private fun getAttachment(model: ChatMsgItemViewModel) = HashMap<String, Any?>().apply {
        put("id", UserInfoUtils.userId)
        put("avatar", UserInfoUtils.userAvatar)
        put("nickname", UserInfoUtils.userNickName)
        put("receiveId", mGameBean?.chatId)
        put("receiveNickName", "聊天室")
        put("receiveAvatar", "")
        put("conversationType", 3)
        put("UUID", model.messageUUID)
        put("isReSend", model.isReSend.get())
    }

    @Subscribe
    fun onEventReceiver(event: LCIMIMTypeMessageEvent) {

        // Adapter changes must happen on the main thread. Any exception while building the row is
        // printed, and that message is skipped.
        runOnUiThread {
            try {

                val conversation = event.conversation
                val conversationId = conversation.conversationId
                // Only events for the conversation currently open in the popup are shown. When no
                // room has been opened, mConversation is null, and only an event with a null
                // conversation id gets past this check.
                if (conversationId != mConversation?.conversationId) {
                    return@runOnUiThread
                }

                if (TextUtils.isEmpty(conversation.conversationId)) {
                    return@runOnUiThread
                }

                // A missing metadata map or key gives an empty remark name.
                var reNickName = event.metaData?.let {
                    it["reNickName"] ?: ""
                } ?: ""
                var message = event.message

                if (message is AVIMTextMessage) {
                    val model = ChatMsgItemViewModel()
                    model.chatType.set(ChatMsgType.TXT)
                    model.id.set(message.attrs["id"].toString())
                    model.avatar.set(message.attrs["avatar"].toString())
                    model.nickName.set(message.attrs["nickname"].toString())
                    model.remarkNickName.set(reNickName.toString())
                    model.groupInNickName.set(
                        message.attrs["groupNickName"]?.toString()
                    )
                    // Absent attributes default to 0 and -1. A value of another type fails the
                    // cast and lands in the catch.
                    model.timeClearStatus.set(
                        (message.attrs["isMessageClearEnable"] ?: 0) as Int
                    )
                    model.timeClearType.set(
                        (message.attrs["messageClearTimePeriod"] ?: -1) as Int
                    )
                    model.conversationType.set(3)
                    model.text.set(message.text)
                    model.messageId = message.messageId
                    // Messages from the current user go on the "mine" side, already marked as
                    // sent.
                    model.isMineMsg.set(message.from == UserInfoUtils.userId)
                    if (model.isMineMsg.get()) {
                        model.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                        model.chatStatus.set(ChatState.SUCCESS)

                    } else {
                        model.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                    }
                    // The separator check uses the server timestamp, while locally sent messages
                    // use the device clock.
                    checkAddTimeModel(message.timestamp)
                    mAdapter?.addData(model)
                    smoothToBottom()

                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Scrolls only when the user is near the bottom. For example, with 20 rows and row 17 as the
     * last visible, 20 − 17 = 3 < 4, so the list jumps to row 19. With row 10 as the last visible,
     * it stays put, so reading older rows is not interrupted.
     */
    private fun smoothToBottom() {
        if (recyclerChat == null) {
            return
        }
        val mLinearLayoutManager: LinearLayoutManager =
            recyclerChat?.layoutManager as LinearLayoutManager
        val totalItemCount: Int = mAdapter!!.itemCount
        val lastVisibleItem: Int = mLinearLayoutManager.findLastVisibleItemPosition()
        if (totalItemCount - lastVisibleItem < 4) {
            mLinearLayoutManager.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
        }
    }


    private fun openClient() {
        // Without a logged-in user id, the IM client is not opened, and the chat-room lookup later
        // has no client to use.
        if (StringUtil.isNullOrWhiteSpace(UserInfoUtils.userId)) {
            return
        }
        val globalOptions: AVIMOptions = AVIMOptions.getGlobalOptions()
        globalOptions.isAutoOpen = true
        LCChatKit.getInstance()

            .open(
                UserInfoUtils.userId,
                OpenClientCallback()
            )
    }

    /**
     * Returns the ids of every member except the current user, in list order. Duplicate entries
     * are kept.
     */
    internal fun getFriendIds(list: ArrayList<MemberInfo>): ArrayList<String> {

        var list1 = arrayListOf<String>()
        list.forEach {
            if (it.userId != UserInfoUtils.userId) {
                list1.add(it.userId)
            }
        }

        return list1
    }

    /**
     * Same filter as getFriendIds, so the two lists line up index by index. Each kept nickName
     * must be non-null, because the !! throws otherwise.
     */
    internal fun getFriendNames(list: ArrayList<MemberInfo>): ArrayList<String> {

        var list1 = arrayListOf<String>()
        list.forEach {
            if (it.userId != UserInfoUtils.userId) {
                list1.add(it.nickName!!)
            }
        }

        return list1
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_details
    }

    override fun initVariableId(): Int {
        return 0
    }

    @Subscribe
    fun onEvent(event: NewMessageEvent) {


    }


}

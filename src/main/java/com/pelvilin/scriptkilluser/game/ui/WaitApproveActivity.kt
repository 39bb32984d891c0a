/*
 * Shows a paged list of pending join applications for one game and lets the user approve or reject
 * each one. The game id comes in as an intent extra set by the companion start method. initView
 * builds the shared request map and wires the adapter into the paging helper, whose onPage
 * callback adds the page number and size and asks the view model to load that page.
 * initViewObservable passes each loaded list to onPageSuccess. Approving or rejecting calls
 * gameApply, and on success the row is removed from the adapter.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.dialog.InputDialog
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityWaitApproveBinding
import com.pelvilin.scriptkilluser.game.GameViewModel
import com.pelvilin.scriptkilluser.game.adapter.WaitApproveListAdapter
import com.pelvilin.scriptkilluser.game.bean.GameApplyBean

class WaitApproveActivity : BaseRecyclerActivity<GameApplyBean, GameViewModel, ActivityWaitApproveBinding>() {

    var adapter: WaitApproveListAdapter? = null
    private var createPage: PageWrapper<GameApplyBean>? = null
    /**
     * The sort and game filter are set once in initView, while pageNum and pageSize are
     * overwritten on each page load, so each list request carries all five keys.
     */
    private val request = HashMap<String, String>()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wait_approve
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): GameViewModel {
        return ViewModelProviders.of(this).get(GameViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return "待审批玩家"
    }


    override fun initView() {
        super.initView()
        this.request["orderBy"] = "ja.create_time"
        this.request["orderType"] = "1"
        // The double-bang throws if the screen is opened without a gameId extra; the companion
        // start method always supplies one.
        this.request["gameId"] = intent.getStringExtra("gameId")!!
        this.adapter = WaitApproveListAdapter()
        this.binding?.rv?.layoutManager = LinearLayoutManager(this)
        this.loadHelper?.emptyView("抱歉！暂无相关结果")?.run {
            this@WaitApproveActivity.adapter?.setEmptyView(this)
        }
        // The listener only triggers gameApplyList; the loaded page comes back through applyList,
        // which initViewObservable observes.
        this.createPage = this.createPage(this.adapter!!, binding!!.sm, object : PageListener {
            override fun onPage(pageNum: Int, pageSize: Int) {
                request["pageNum"] = "" + pageNum;
                request["pageSize"] = "" + pageSize;
                viewModel?.gameApplyList(request);
            }
        }, true)
        this.binding?.rv?.adapter = this.adapter
        // These ids must match the two branches in the click listener below, since clicks on any
        // other registered child fall through both checks and do nothing.
        this.adapter?.addChildClickViewIds(R.id.stv_agree, R.id.stv_refuse)
        this.adapter?.setOnItemChildClickListener { a, view, position ->
            val item = this.adapter?.getItem(position)
            if (view.id == R.id.stv_agree) {
                // Approval sends an empty reason, and on success the row is dropped locally
                // instead of reloading the page.
                viewModel?.gameApply(item!!.id!!, "pass", "", object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?, msg: String) {
                        item?.let { adapter?.remove(it) }
                        loadHelper?.showSuccessToast("已同意")
                    }
                })
            } else if (view.id == R.id.stv_refuse) {
                InputDialog(this@WaitApproveActivity).setTitle("拒绝原因")
                        .setMessage("").setContentHint("填写拒绝原因")
                        .setConfirmText("确认").setListener(object : InputDialog.DialogListener {
                            override fun onCancel(dialog: InputDialog?) {
                                dialog?.dismiss()
                            }

                            // The dialog is dismissed before the check, so an empty reason only
                            // shows a toast and the user has to tap refuse again.
                            override fun onConfirm(dialog: InputDialog?, content: String?) {
                                dialog?.dismiss()
                                if (TextUtils.isEmpty(content)) {
                                    ToastHelper.showToast("请输入拒绝原因")
                                } else {
                                    viewModel?.gameApply(item!!.id!!, "reject", content!!, object : RequestCallback<Any> {
                                        override fun onSuccess(data: Any?, msg: String) {
                                            item?.let { adapter?.remove(it) }
                                            loadHelper?.showSuccessToast("已拒绝")
                                        }

                                    })
                                }
                            }
                        }).show()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted list is handed to the paging helper.
        this.viewModel?.applyList?.observe(this, Observer {
            onPageSuccess(it)
        })
    }

    companion object {
        /**
         * This is the way callers pass in the game id that initView requires.
         */
        fun start(c: Activity, gameId: String) {
            c.startActivity(Intent(c, WaitApproveActivity::class.java).putExtra("gameId", gameId));
        }
    }
}

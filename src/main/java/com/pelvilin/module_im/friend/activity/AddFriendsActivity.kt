/*
 * Shows the add-friends screen, whose rows lead to QR scanning, phone contacts, a share sheet and
 * search. Each row launches another screen except the share row, which opens a horizontal bottom
 * dialog filled from shareIcons. The list is built once in initView. The scan result comes back in
 * onActivityResult as JSON under "result" and is parsed into a QRCodeBean, then handled by its
 * type. Friend codes open the friend profile, receive-money codes are ignored, and group codes
 * fetch details through QrCodeViewModel with a progress indicator shown until the request
 * succeeds.
 */
package com.pelvilin.module_im.friend.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelvilin.android.activity.ScannerActivity
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.viewmodel.QrCodeViewModel
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.activity.MobileContactsListActivity
import com.pelvilin.module_im.databinding.ActivityAddFriendsBinding

class AddFriendsActivity : BaseActivity<BaseViewModel, ActivityAddFriendsBinding>() {
    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun start(c: Context?) {
            c?.startActivity(Intent(c, AddFriendsActivity::class.java))
        }
    }

    /**
     * Filled by initShareData, and every call to it appends two more items.
     */
    val shareIcons: MutableList<BottomChoiceHorizontalDialog.IconItemBean> = ArrayList()
    /**
     * Created lazily, so the ViewModel is only obtained the first time a group code is handled. It
     * is scoped to this activity.
     */
    private val qrCodeViewModel: QrCodeViewModel by lazy { ViewModelProviders.of(this).get(QrCodeViewModel::class.java) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_add_friends

    override fun getToolbarTitle(): String = "添加好友"

    override fun initView() {
        super.initView()

        initShareData()

        binding.llScan.click {
            ScannerActivity.start(this)
        }

        binding.llPhone.click {
            MobileContactsListActivity.start(this)
        }

        binding.llWechat.click {
            BottomChoiceHorizontalDialog(this, 2)
                    .setList(shareIcons)
                    .setOnItemClickListener(object : BottomChoiceHorizontalDialog.OnItemClickListener {
                        // Every share choice gives the same toast, whatever type was tapped.
                        override fun onItemClick(type: String) {
                            ToastHelper.show("敬请期待")
                        }
                    })
                    .show()
        }

        binding.llHint.click {
            QueryFriendActivity.start(this)
        }
    }

    /**
     * The ids "1" and "2" are the type strings the share dialog passes back to onItemClick.
     */
    private fun initShareData() {
        shareIcons.add(
                BottomChoiceHorizontalDialog.IconItemBean(
                        "1",
                        R.drawable.actionsheet_wechat,
                        "微信好友"
                )
        )

        shareIcons.add(
                BottomChoiceHorizontalDialog.IconItemBean(
                        "2",
                        R.drawable.actionsheet_circle,
                        "朋友圈"
                )
        )
    }

    override fun initVariableId(): Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Acts only on an OK result with request code 1000; any other result is handled only by
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // Gson returns null for a null JSON string, so a missing extra leaves bean null and
            // the when matches no branch.
            val bean = Gson().fromJson(data?.getStringExtra("result"), QRCodeBean::class.java)

            when (bean?.type) {
                QRCodeType.Add_FRIEND.status -> {
                    // The id may be null here and is passed on as it is.
                    FriendInfoActivity.start(this, bean?.info?.id)
                }

                QRCodeType.RECEVIE_MONEY.status -> {
                    // 收款码不做处理
                }

                QRCodeType.Add_GROUP.status -> {
                    // Shows progress before the request, and the success callback hides it again.
                    loadHelper?.showProgress()
                    qrCodeViewModel.detailTwoCode(bean.info.id, object : RequestCallback<QrResultGroupBean> {
                        override fun onSuccess(data: QrResultGroupBean?, msg: String) {
                            loadHelper?.hideProgress()
                        }
                    })
                }
            }
        }
    }
}

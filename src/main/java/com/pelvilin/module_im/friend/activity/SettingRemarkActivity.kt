/*
 * Lets the user set a remark name for one contact and send it through FriendInfoViewModel. start()
 * opens the screen with the contact's id as an extra, initView() copies that id into accountId,
 * and the toolbar's right-hand action sends the id with the typed text. On success it posts a
 * notifyUserInfo event carrying the id, shows a toast and closes the screen.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonObject
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySettingRemarkBinding
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel

class SettingRemarkActivity : BaseActivity<FriendInfoViewModel, ActivitySettingRemarkBinding>() {
    /**
     * Starts as an empty string, but initView() overwrites it with the extra, which is null if the
     * extra is absent.
     */
    private var accountId: String? = ""
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_remark
    }

    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    companion object {
        /**
         * If c is null, nothing is started.
         */
        fun start(c: Context?, buddyAccountId: String?, nickName: String?) {
            c?.startActivity(Intent(c, SettingRemarkActivity::class.java)
                    .putExtra("buddyAccountId", buddyAccountId)
                    .putExtra("nickName", nickName)
            )
        }
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
                .title("设置备注")
                .rightText("完成").rightTextColor(color(R.color.color_theme))
                .rightTextOnClickListener(object : View.OnClickListener {
                    // Reads accountId when tapped, not when the toolbar is built, so the order of
                    // getToolBar() and initView() does not change the id sent.
                    override fun onClick(p0: View?) {
                        val obj = JsonObject()
                        obj.addProperty("buddyAccountId", accountId)
                        // Whitespace is trimmed from both ends; an empty box still sends the
                        // request with an empty remarkName.
                        obj.addProperty("remarkName", binding.etRemark.text.toString().trim())
                        viewModel.setRemark(obj, object : RequestCallback<Any?> {
                            override fun onSuccess(data: Any?, msg: String) {
                                val bundle = Bundle()
                                // The event carries the contact id under the key userId, which
                                // differs from the request's buddyAccountId key.
                                bundle.putString("userId", accountId)
                                EventUtils.postMessage(R.id.notifyUserInfo, bundle)
                                ToastHelper.show("设置成功")
                                finish()
                            }
                        })
                    }
                }).build()
    }

    override fun initView() {
        super.initView()
        accountId = intent.getStringExtra("buddyAccountId")
    }

    override fun initVariableId(): Int {
        return 0
    }
}

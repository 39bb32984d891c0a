/*
 * Asks the user for a receive-money amount and returns it to the caller. The caller must start it
 * through start, which uses SETTING_AMOUNT_CODE as the request code. On confirm, the raw text is
 * returned under the "amount" extra with RESULT_OK. Empty input keeps the screen open with a
 * prompt.
 */
package com.pelvilin.module_im.qrcode.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySettingAmountBinding
import com.pelvilin.module_im.qrcode.vm.QRViewModel

class SettingAmoutActivity : BaseActivity<QRViewModel, ActivitySettingAmountBinding>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_amount
    }

    override fun initViewModel(): QRViewModel {
        return ViewModelProviders.of(this)[QRViewModel::class.java]
    }

    override fun getToolBar(): CustomToolbar = CustomToolbar.Builder(this)
        .titleColor(ResUtils.getColor(R.color.color_333333))
        .title("设置金额")
        .leftIconOnClickListener(View.OnClickListener {
            finish()
        })
        .showLeftIcon(false)
        .backGroundColor(ResUtils.getColor(R.color.color_F5F5F5))
        .build()

    override fun initVariableId(): Int = 0

    override fun isLightColor() = true

    override fun initView() {
        super.initView()
        binding?.tvSure?.click {
            val input = binding?.etAmount?.text
            if (TextUtils.isEmpty(input.toString())) {
                ToastHelper.show("请输入收款金额")
                // Stays open with no result set, so the caller sees nothing until a non-empty
                // amount is confirmed.
                return@click
            }
            val intent = Intent()
            intent.putExtra("amount", binding?.etAmount?.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {

        /**
         * QRCodeActivity compares the request code against this value, so both sides must use it.
         */
        const val SETTING_AMOUNT_CODE = 100

        fun start(c: Activity?) {
            // A null activity makes this a no-op.
            c?.startActivityForResult(Intent(c, SettingAmoutActivity::class.java), SETTING_AMOUNT_CODE)
        }
    }

}

/*
 * Shows a receive-money QR code whose content is a JSON bean holding the signed-in user's id and
 * an amount, and lets the user save a capture of the screen as an image. The code is first built
 * with an amount of 0.0. Tapping the set-amount view opens SettingAmoutActivity for a result;
 * onActivityResult parses the returned amount, shows it, re-encodes the code and clears the cached
 * capture. The save button captures the window once into saveImage and hands that bitmap to
 * SaveImageTask. The result's path is then shown in a toast.
 */
package com.pelvilin.module_im.qrcode.activity

import android.app.Activity
import android.graphics.Color
import com.google.gson.Gson
import com.pelvilin.android.bean.Info
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.app.uiframework.util.QRCodeHelper
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.android.task.LogicCallback
import com.pelvilin.android.task.SaveImageTask
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ScreenCaptureUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityQrCodeBinding
import com.pelvilin.module_im.qrcode.vm.QRViewModel

class QRCodeActivity : BaseActivity<QRViewModel, ActivityQrCodeBinding>() {

    /**
     * Read once on first use, so later changes to UserInfoUtils.userData are not picked up; with
     * no signed-in user an empty UserInfo is used and its null id becomes "" in the bean.
     */
    private val userInfo: UserInfo by lazy {
        userInfoInit()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_qr_code
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): QRViewModel {
        return ViewModelProviders.of(this)[QRViewModel::class.java]
    }

    override fun getToolBar(): CustomToolbar = CustomToolbar.Builder(this)
        .titleColor(ResUtils.getColor(R.color.color_white))
        .title("二维码收款")
        .leftIconRes(R.mipmap.nav_back_white)
        .backGroundColor(ResUtils.getColor(R.color.color_F5931F))
        .build()

    override fun isLightColor() = false

    override fun initView() {
        super.initView()
        binding.tvSettingAmount.click {
            SettingAmoutActivity.start(this)
        }
        // No amount has been returned yet here, so the first code carries money = 0.0.
        createQR(QRCodeBean(QRCodeType.RECEVIE_MONEY.status, Info(userInfo.id ?: "", money)), null)
        initLisenter()
    }

    /**
     * 监听设置
     */
    private fun initLisenter() {
        binding.tvSavePic.click {
            // The progress stays visible until SaveImageTask calls back; only the callback hides
            // it.
            loadHelper.showProgress()
            buildSaveImage()
            SaveImageTask.save(LogicCallback {
                // Hiding the progress and showing the toast are posted to the main thread,
                // whichever thread the callback arrives on.
                runOnUiThread {
                    loadHelper.hideProgress()
                    ToastHelper.show("保存成功至" + it?.obj)
                }
            }, saveImage)
        }
    }

    /**
     * Cached capture; null means the next save must capture the window again.
     */
    var saveImage: Bitmap? = null

    /**
     * The amount currently encoded in the QR code, kept so each rebuild uses the same value.
     */
    var money = 0.0

    internal fun buildSaveImage() {
        // The whole window, toolbar included, is captured on the first call after each amount
        // change; later saves reuse that bitmap.
        if (saveImage == null)
            saveImage = ScreenCaptureUtil.getViewBp(window.decorView)
    }

    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, QRCodeActivity::class.java))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled amount screen (back pressed, no data) leaves the current code and amount
        // unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == SettingAmoutActivity.SETTING_AMOUNT_CODE) {
            val result = data.getStringExtra("amount")
            if (!TextUtils.isEmpty(result)) {
                binding?.tvIncomeAmount?.visibility = View.VISIBLE
                binding?.tvIncomeAmount?.text = "¥$result"
                // For example, "12.5" is shown as "¥12.5" and stored as 12.5 before the code is
                // rebuilt.
                money = result?.toDouble() ?: 0.0
                createQR(QRCodeBean(QRCodeType.RECEVIE_MONEY.status, Info(userInfo.id ?: "", money)), null)
                // Cleared after the rebuild so the next save captures the new code instead of the
                // old bitmap.
                saveImage = null
            }
        }
    }

    /** My receive-money code: the bean as JSON, with resource (if any) in its middle. */
    private fun createQR(qrCodeBean: QRCodeBean?, resource: Bitmap?) {
        // The image is a square as wide as the image view's layout width, drawn black on white.
        QRCodeHelper.syncEncodeQRCode(Gson().toJson(qrCodeBean), binding.ivQrCode.layoutParams.width,
            Color.BLACK, Color.WHITE, resource, object : QRCodeHelper.OnCreateQRCodeCallback {
                override fun onQRCodeResult(bitmap: Bitmap?) {
                    binding.ivQrCode.setImageBitmap(bitmap)
                }
            })
    }

    private fun userInfoInit(): UserInfo = UserInfoUtils.userData ?: UserInfo()


}

/*
 * Collects a user's profile (avatar, nickname, sex, zodiac sign and living province/city) and
 * sends it through UserViewModel.submitPersonalInfo. initView prefills from the UserInfo passed in
 * the intent, wires each row to a dialog, popup or picker, and asks the view model for the
 * province/city tree; initViewObservable turns that tree into the two parallel picker lists. Every
 * choice is written into the shared SaveUserInfo `user`, which submit sends. A newly picked avatar
 * is kept in mLocalMedia by onActivityResult; if present, it is scaled and uploaded by ossUpload
 * before submit runs, so the upload's result URL goes into the request.
 */
package com.pelvilin.scriptkilluser.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.coorchice.library.SuperTextView
import com.contrarywind.view.WheelView
import com.pelvilin.scriptkilluser.utils.LoginEvent
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityPerfectUserinfoBinding
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo
import com.pelvilin.scriptkilluser.utils.MyCallBack
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import org.greenrobot.eventbus.EventBus

import permissions.dispatcher.ktx.constructPermissionsRequest

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 完善信息页面
 */
class PerfectUserInfoActivity :
    BaseActivity<UserViewModel, ActivityPerfectUserinfoBinding>() {
    /**
     * Prefill source read from the "user" extra that start() puts; on a successful submit it is
     * updated with the sent name, avatar and sex and cached.
     */
    private var loginUser: UserInfo? = null
    /**
     * The request body built up by every picker and by the prefill; created in initView before any
     * listener can write to it, so submit's `user!!` holds once the view is set up.
     */
    var user: SaveUserInfo? = null
    /**
     * Twelve zodiac sign labels fed to the wheel; the wheel's current index is used directly into
     * this list, so the two must stay in the same order.
     */
    val xingList =
        arrayListOf<String>("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")
    /**
     * Holds the latest picked or captured image, replaced on each successful result; a non-empty
     * list means a new avatar must be uploaded before submitting.
     */
    private var mLocalMedia: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_perfect_userinfo

    /**
     * Parallel lists: options2Items[i] holds the children of options1Items[i]; both stay empty
     * until the city tree arrives.
     */
    private var options1Items = ArrayList<CityModel>()
    private var options2Items = ArrayList<ArrayList<CityModel>>()

    override fun getToolbarTitle(): String = "完善信息"

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        // May be null when start() was given null; then nothing is prefilled and every field must
        // be chosen by hand.
        loginUser = intent.getParcelableExtra<UserInfo>("user")

        user = SaveUserInfo()
        // Requested at setup so the tree is usually loaded by the time the city row is tapped.
        viewModel?.allProvinceCityAreaTree()
        binding.rllSelectSex.click() {
            // Position 0 shows 男 and stores "0", position 1 shows 女 and stores "1", matching the
            // "0" check used for prefill below.
            BottomChoiceDialog(this).setList(mutableListOf("男", "女")).setOnItemClickListener { po ->
                findViewById<TextView>(R.id.tv_sex).text = if (po == 0) "男" else "女"
                user?.sex = "" + po
            }.show()
        }

        binding.ivHeadPic.click() {
            BottomChoiceDialog(this).setList(mutableListOf("拍照", "相册")).setOnItemClickListener { po ->
                if (po == 0) {
                    toCamera()
                } else {
                    toPicture()
                }
            }.show()
        }

        findViewById<RelativeLayout>(R.id.ll_xing).click() {
            // Declared before the popup so the confirm click can read it; it is assigned after
            // show() and the click only runs later, on tap.
            var wvOption: WheelView? = null
            val quickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_xingzuo)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
                        .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
                        .withClick(R.id.close_iv, View.OnClickListener { }, true)
                        .withClick(
                            R.id.sure, {
                                val view = findViewById<TextView>(R.id.tv_xing)
                                // The wheel is not cyclic, so the current item stays within 0..11
                                // and indexes xingList directly.
                                view.text = xingList!![wvOption?.getCurrentItem()!!]
                                user?.constellation = xingList!![wvOption?.getCurrentItem()!!]
                            }, true
                        )
                ).show()
            // The wheel lives in the popup's content layout, so it can only be looked up and
            // configured once the popup exists.
            wvOption = quickPopup?.findViewById<WheelView>(R.id.wv_option)
            val adapter = ArrayWheelAdapter(xingList)
            wvOption?.setAdapter(adapter)
            wvOption?.setCyclic(false)
            wvOption?.setTextSize(17F)
            wvOption?.setDividerType(com.contrarywind.view.WheelView.DividerType.WRAP)
            wvOption?.setDividerColor(ResUtils.getColor(R.color.transparent))
            wvOption?.isCenterLabel(true)
            wvOption?.setTextColorCenter(ResUtils.getColor(R.color.color_323038))
            wvOption?.setTextColorOut(ResUtils.getColor(R.color.color_999999))
            wvOption?.setGravity(Gravity.CENTER)
        }

        findViewById<RelativeLayout>(R.id.ll_city).click() {
            showPickerView()
        }

        findViewById<SuperTextView>(R.id.submit)?.click {
            // Checks run in order (name, sex, sign, city) and the first empty one toasts and
            // stops; only then is the avatar checked.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_name).text.toString().trim())) {
                ToastHelper.showToast("请输入昵称")
                return@click
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_sex).text.toString().trim())) {
                ToastHelper.showToast("请选择性别")
                return@click
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_xing).text.toString().trim())) {
                ToastHelper.showToast("请选择星座")
                return@click
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_city_name).text.toString().trim())) {
                ToastHelper.showToast("请选择城市")
                return@click
            }
            user?.nickName = findViewById<EditText>(R.id.et_name).text.toString().trim()
            // Four cases: no avatar and nothing picked toasts; no avatar but a pick uploads then
            // submits; a prefilled avatar with no new pick submits at once; a prefilled avatar
            // with a new pick uploads and replaces it.
            if (TextUtils.isEmpty(user?.avatar)) {
                if (this.mLocalMedia.size == 0) {
                    ToastHelper.showToast("请上传头像")
                } else {
                    val localMedia =
                        mLocalMedia[0]
                    if (TextUtils.isEmpty(localMedia?.filePath)) {
                        ToastHelper.showToast("请上传头像")
                        return@click
                    }
                    ossUpload(mLocalMedia)
                }
            } else {
                if (mLocalMedia.size == 0) {
                    submit()
                } else {
                    ossUpload(mLocalMedia)
                }
            }
        }
        // Fills both the views and `user`, so prefilled fields are sent even if untouched; sign
        // and city are not prefilled, so validation forces the user to pick them.
        loginUser?.let {
            if (!TextUtils.isEmpty(it.avatar)) {
                ImageLoadUtil.loadCircleImg(this, it.avatar, binding.ivHeadPic, R.mipmap.head_def)
                user?.avatar = it.avatar!!
            }
            if (!TextUtils.isEmpty(it.nickName)) {
                findViewById<EditText>(R.id.et_name).setText(it.nickName)
                user?.nickName = it.nickName!!
            }
            if (!TextUtils.isEmpty(it.sex)) {
                // "0" shows 男; any other non-empty value shows 女.
                findViewById<TextView>(R.id.tv_sex).text = if (loginUser?.sex == "0") "男" else "女"
                user?.sex = "" + it.sex
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            // Rebuilds both lists on every emission. Example: a province with 3 children gives
            // options2Items a 3-element list at the same index as that province.
            it.cityTreeList?.observe(this, Observer {
                options1Items.clear()
                options2Items.clear()
                options1Items = it as ArrayList<CityModel>
                for (i in 0 until options1Items.size) {
                    val CityList = ArrayList<CityModel>()
                    // Copies the children into a fresh list so each options2Items entry is its own
                    // list rather than the model's childList.
                    CityList.addAll(options1Items.get(i).childList)
                    options2Items.add(CityList)
                }
            })
        }
    }

    /**
     * 城市
     */
    private fun showPickerView() {
        // options1 indexes the province and option2 its child. For province 2 with child 0, the
        // label is the province name directly followed by the child name; a province with no
        // children clears the city fields and shows only its own name.
        val pvOptions =
            OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                if (options1Items.size > 0) {
                    user?.liveProvince = options1Items.get(options1).city
                    user?.liveProvinceCode = options1Items.get(options1).ccode
                    if (options1Items.get(options1).childList.size > 0) {
                        user?.liveCity = options1Items.get(options1).childList.get(option2).city
                        user?.liveCityCode = options1Items.get(options1).childList.get(option2).ccode
                        findViewById<TextView>(R.id.tv_city_name).text =
                            options1Items.get(options1).city + options1Items.get(options1).childList.get(
                                option2
                            ).city
                    } else {
                        user?.liveCity = ""
                        user?.liveCityCode = ""
                        findViewById<TextView>(R.id.tv_city_name).text = options1Items.get(
                            options1
                        ).city
                    }
                }
            })
                .setTitleText("城市选择")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDividerColor(resources.getColor(R.color.transparent))
                .setCancelColor(resources.getColor(R.color.color_theme))
                .setSubmitColor(resources.getColor(R.color.color_theme))
                .setTextColorCenter(resources.getColor(R.color.color_theme))
                .setContentTextSize(17)
                .setItemVisibleCount(10)
                .isAlphaGradient(true).build<Any>()
        // Before the tree loads the picker is shown with no data, and the listener's size check
        // then skips any write.
        if (options1Items.size > 0) {
            // The builder is typed with Any, so the lists are cast to fit setPicker's generic
            // signature.
            pvOptions.setPicker(options1Items as List<Nothing>, options2Items as List<List<Nothing>?>?)
        }
        pvOptions.show()
    }


    /**
     * Camera and storage permissions are asked first: a rationale proceeds at once, a denial opens
     * the app settings page, and never-ask-again only toasts. The photo comes back to
     * onActivityResult under REQUEST_CAMERA.
     */
    fun toCamera() {
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { request -> request.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.showToast(getString(R.string.txt_permission_never))
            }
        ) {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA)
        }.launch()

    }

    /**
     * Opens a single-choice gallery with a fixed-ratio crop under a circular dimmed layer, and
     * compression for images over the minimum size; results return under request code 1000.
     */
    fun toPicture() {
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { request -> request.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.showToast(getString(R.string.txt_permission_never))
            }
        ) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isZoomAnim(true)
                .isEnableCrop(true)
                .circleDimmedLayer(true)
                .freeStyleCropEnabled(false)
                .isCompress(true)
                .synOrAsy(true)
                .isOpenClickSound(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .selectionData(ArrayList<LocalMedia>())
                .isCamera(false)
                .minimumCompressSize(200)
                .forResult(1000)
        }.launch()
    }

    /**
     * Both branches behave the same: show the first returned image in the avatar circle and
     * replace mLocalMedia with the selection. A cancelled result leaves the earlier selection in
     * place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    var selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.size > 0) {
                        ImageLoadUtil.loadCircleImg(
                            this,
                            selectList[0].filePath,
                            binding.ivHeadPic,
                            R.mipmap.head_def
                        )
                        mLocalMedia.clear()
                        mLocalMedia.addAll(selectList)
                    }
                }
            }
            PictureConfig.REQUEST_CAMERA -> {
                // 拍照结果回调
                if (resultCode == RESULT_OK) {
                    var selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.size > 0) {
                        ImageLoadUtil.loadCircleImg(
                            this,
                            selectList[0].filePath,
                            binding.ivHeadPic,
                            R.mipmap.head_def
                        )
                        mLocalMedia.clear()
                        mLocalMedia.addAll(selectList)
                    }
                }
            }
        }
    }

    /**
     * Uses the media's file name, or one derived from its path when blank, to write a scaled copy,
     * then uploads that copy. If the source or the scaled file is missing, progress is hidden and
     * nothing is submitted.
     */
    private fun ossUpload(
        localMedia: ArrayList<LocalMedia>
    ) {
        // 上传头像后更新用户信息
        loadHelper.showProgress()
        var fileName = ""
        if (StringUtil.isNullOrWhiteSpace(localMedia[0].getFileName())) {
            // 没有fileName时从文件路径生成
            fileName = StringUtil.getPictureFileName(localMedia[0].getFilePath())
        } else {
            fileName = localMedia[0].getFileName()
        }
        if (FileUtils.fileExists(localMedia!![0].getFilePath())) {
            val smallFilePath =
                BitmapUtil.scaleBitmap(this, localMedia[0].getFilePath(), fileName)
            if (FileUtils.fileExists(smallFilePath)) {
                ObsUploadUtil.getInatance().upLoadSingle(smallFilePath, object : MyCallBack<String> {
                        override fun callback(obj: String?) {
                            if (!TextUtils.isEmpty(obj)) {
                                // The upload callback may not arrive on the main thread, so the
                                // avatar update, submit and progress hiding are posted to the UI
                                // thread.
                                runOnUiThread {
                                    user?.avatar = obj!!
                                    submit()
                                    loadHelper?.hideProgress()
                                }
                            }
                        }

                        // On failure the profile is still submitted, carrying whatever avatar
                        // `user` already had: the prefilled URL or none.
                        override fun failed(obj: String?) {
                            submit()
                            loadHelper.hideProgress()
                        }
                    })
            } else {
                loadHelper.hideProgress()
            }
        } else {
            loadHelper.hideProgress()
        }
    }

    /**
     * On success the cached user is updated, HomeActivity is started and every other tracked
     * activity, this one included, is finished, then a LoginEvent is posted.
     */
    fun submit() {
        Log.e("===", "完善信息提交成功" + loginUser?.id)
        // The profile is sent with user; on success loginUser, with the submitted name, avatar and
        // sex, is what gets cached.
        viewModel.submitPersonalInfo(user!!, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                loginUser?.apply { nickName = user?.nickName; avatar = user?.avatar; sex = user?.sex }
                SharedpreferenceManager.getInstance().saveUserData(loginUser)
                Log.e("===", "完善信息提交成功" + loginUser?.id)
                startActivity(HomeActivity::class.java)
                // Runs after starting HomeActivity so that it is the one screen left.
                ActivityManager.getInstance().finishActivityWithout(HomeActivity::class.java)
                EventBus.getDefault().post(LoginEvent())
            }
        })
    }

    companion object {
        /**
         * Puts the user under the "user" key that initView reads; a null user gives an activity
         * with no prefill.
         */
        fun start(c: Activity, user: UserInfo?) {
            var intent = Intent(c, PerfectUserInfoActivity::class.java)
            c.startActivity(intent.putExtra("user", user))
        }
    }

    /**
     * Only logs; the stop does not save or clear any selection.
     */
    override fun onStop() {
        super.onStop()
        Log.e("===", "onStop")
    }
}

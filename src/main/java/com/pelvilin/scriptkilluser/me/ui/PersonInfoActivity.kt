/*
 * Runs the profile editing screen, where the avatar, sex, constellation, nickname and home city
 * are each changed through their own picker. The `user` object is the working copy: the userInfo
 * observer fills it from loaded data, each editor changes one field, and then the whole object
 * goes to `viewModel.updateUserInfo`. Picking a city first loads the province tree; its observer
 * builds the two picker levels and opens the picker. A new avatar goes through a permission
 * request, the picture selector, `onActivityResult` and `ossUpload`, and is saved only after the
 * upload returns a non-empty result.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.view.WheelView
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
import com.pelvilin.app.uiframework.util.height
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.util.width
import com.pelvilin.app.uiframework.vos.UserInfo
import com.pelvilin.app.uiframework.widget.CommonLableLayout
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityPersonInfoBinding
import com.pelvilin.scriptkilluser.home.UserViewModel
import com.pelvilin.scriptkilluser.home.city.bean.CityModel
import com.pelvilin.scriptkilluser.me.bean.SaveUserInfo
import com.pelvilin.scriptkilluser.utils.MyCallBack
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import me.bzcoder.easyglide.EasyGlide
import permissions.dispatcher.ktx.constructPermissionsRequest
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PersonInfoActivity : BaseActivity<UserViewModel, ActivityPersonInfoBinding>() {

    /**
     * Created empty in initView, then overwritten field by field whenever userInfo emits, so edits
     * made before the first load are sent with whatever defaults SaveUserInfo has.
     */
    var user: SaveUserInfo? = null
    /**
     * The constellation wheel is built from this same list, so the wheel index chosen in the sure
     * handler maps straight to an entry here; reordering it changes what gets saved.
     */
    val xingList: ArrayList<String> = arrayListOf(
        "白羊座",
        "金牛座",
        "双子座",
        "巨蟹座",
        "狮子座",
        "处女座",
        "天秤座",
        "天蝎座",
        "射手座",
        "摩羯座",
        "水瓶座",
        "双鱼座"
    )
    /**
     * Province level of the city picker, set from the cityTreeList observer; picker index options1
     * is an index into this list.
     */
    private var options1Items = ArrayList<CityModel>()
    /**
     * City level of the picker, built in the cityTreeList observer by appending one child list per
     * province, in province order.
     */
    private var options2Items = ArrayList<ArrayList<CityModel>>()

    companion object {
        // Starts the screen with no extras; the screen loads all of its data itself in initView.
        fun start(c: Activity) {
            c.startActivity(Intent(c, PersonInfoActivity::class.java))
        }
    }

    override fun initViewModel(): UserViewModel {
        return ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        user = SaveUserInfo()
        // Makes the avatar view on the right of the row a 50dp square.
        binding.llHeadPic.ivRightView.width(ResUtils.getDimensionPixelSize(R.dimen.dp_50))
        binding.llHeadPic.ivRightView.height(ResUtils.getDimensionPixelSize(R.dimen.dp_50))
        binding.llHeadPic.click {
            BottomChoiceDialog(this)
                .setList(mutableListOf("拍照", "相册"))
                .setOnItemClickListener {
                    // Choice 0 is the first entry (camera); any other index opens the gallery.
                    if (it == 0) {
                        toCamera()
                    } else {
                        toPicture()
                    }
                }.show()
        }
        binding.llSex.click {
            BottomChoiceDialog(this).setList(mutableListOf("男", "女"))
                .setOnItemClickListener {
                    // Sex is stored as the clicked index in text form, so "0" means 男 and "1"
                    // means 女; the userInfo observer turns "0" back into 男 and any other value
                    // into 女.
                    user?.sex = "$it"
                    viewModel.updateUserInfo(user!!)
                }
                .show()
        }
        findViewById<CommonLableLayout>(R.id.ll_xing).click {
            // Declared before the popup so the sure handler can capture it; it is only assigned
            // after show(), which is before the user can tap sure.
            var wvOption: WheelView? = null
            val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_xingzuo)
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
                        .withClick(R.id.close_iv, View.OnClickListener {
                        }, true)
                        .withClick(R.id.sure, View.OnClickListener {
                            // currentItem is a position in the adapter built from xingList, so for
                            // example position 2 saves 双子座.
                            user?.constellation = xingList[wvOption?.currentItem!!]
                            viewModel?.updateUserInfo(user!!)
                        }, true)
                )
                .show()
            // The wheel lives inside the popup's content layout, so it can only be looked up after
            // the popup has been built and shown.
            wvOption = popup?.findViewById<WheelView>(R.id.wv_option)
            val adapter: ArrayWheelAdapter<String> = ArrayWheelAdapter(xingList)
            wvOption?.setAdapter(adapter)
            // With cyclic scrolling off, the selected position stays within 0..11, the valid
            // indices of xingList.
            wvOption?.setCyclic(false)//是否循环滚动
            wvOption?.setTextSize(17f)
            wvOption?.setDividerType(WheelView.DividerType.WRAP)
            wvOption?.setDividerColor(ResUtils.getColor(R.color.transparent))
            wvOption?.isCenterLabel(true)
            wvOption?.setTextColorCenter(ResUtils.getColor(R.color.color_323038))//设置选中项文字颜色
            wvOption?.setTextColorOut(ResUtils.getColor(R.color.color_999999))//设置未选中项文字颜色
            wvOption?.setGravity(Gravity.CENTER)

        }
        binding.llNickName.click {
            // Hands over the working copy so the nickname screen gets the other fields as they now
            // stand.
            EditNickNameActivity.start(this, 1, user!!)
        }
        binding.llCity.click {
            // Does not open the picker itself; the loaded tree comes back through cityTreeList,
            // whose observer calls showPickerView.
            viewModel?.allProvinceCityAreaTree()
        }
        // First load; the result reaches the views and `user` through the userInfo observer.
        viewModel.getUserInfo_2()
    }

    /**
     * Shows a two-level province/city picker and, on confirm, writes the chosen names and codes
     * into `user` and saves it.
     */
    private fun showPickerView() {
        //选项选择器
        val view = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (options1Items.size > 0) {
                // options1 is the province position and option2 the city position within that
                // province's child list.
                user?.liveProvince = options1Items.get(options1)!!.city
                user?.liveProvinceCode = options1Items.get(options1)!!.ccode
                val cityCount = options1Items.get(options1)!!.getChildList()?.size!!
                // A province with no child cities saves empty city name and code, so the city text
                // then shows only the province.
                if (cityCount > 0) {
                    user?.liveCity = options1Items.get(options1)!!.getChildList().get(option2)!!.city
                    user?.liveCityCode =
                        options1Items.get(options1)!!.getChildList().get(option2)!!.ccode
                } else {
                    user?.liveCity = ""
                    user?.liveCityCode = ""
                }
                viewModel?.updateUserInfo(user!!)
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
            .isAlphaGradient(true)
            .build<Any>()

        // With no loaded provinces the picker is still shown, just without data; the casts only
        // satisfy the generic builder type, and the elements stay CityModel.
        if (options1Items.size > 0) {
            view.setPicker(options1Items as List<Nothing>, options2Items as List<List<Nothing>?>?)
        }
        view.show()
    }

    fun toCamera() {
        // Both permissions must be granted. The rationale step proceeds at once, a denial opens
        // the app settings page, and "never ask again" only shows a toast. Once granted, the
        // camera opens with request code 909, which onActivityResult handles.
        val check = constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = {
                //权限无效再次请求权限
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                //用户点击了不在询问的变后重新提示用户
                ToastHelper.showToast(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(909)
            }
        )
        check.launch()
    }


    /**
     * Uses the same permission flow as toCamera, then opens the gallery for a single image with a
     * circular crop, compression and no camera tile; the result comes back under request code
     * 1000.
     */
    fun toPicture() {
        val check = constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = {
                //权限无效再次请求权限
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                //用户点击了不在询问的变后重新提示用户
                ToastHelper.showToast(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_WeChat_style)
                    .selectionMode(PictureConfig.SINGLE)//单选
                    .isPreviewImage(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .isEnableCrop(true)
                    .circleDimmedLayer(true) //圆形裁剪
                    .freeStyleCropEnabled(false)//裁剪框不可拖动
                    .isCompress(true)//压缩图片
                    .synOrAsy(true)
                    .isOpenClickSound(false)//是否开启点击声音
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .isOpenClickSound(false)
                    .selectionData(ArrayList())
                    .isCamera(false)
                    .minimumCompressSize(200)
                    .forResult(1000)
            }
        )
        check.launch()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored; both request codes take the same upload path.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (selectList.isNotEmpty()) {
                        ossUpload(selectList)
                    }
                }
                909 -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (selectList.isNotEmpty()) {
                        ossUpload(selectList)
                    }
                }
            }
        }
    }

    /**
     * Only the first picked item is used. A progress indicator is shown first, and each early
     * return hides it again when the source file or the scaled file is missing.
     */
    private fun ossUpload(localMedia: ArrayList<LocalMedia>) {
        loadHelper.showProgress()
        // Falls back to a name derived from the file path when the picker gave no usable file
        // name; the name is passed on to the scaling step.
        val fileName = if (StringUtil.isNullOrWhiteSpace(localMedia[0].fileName)) {
            StringUtil.getPictureFileName(localMedia[0].filePath)
        } else {
            localMedia[0].fileName
        }
        if (!FileUtils.fileExists(localMedia[0].filePath)) {
            loadHelper.hideProgress()
            return
        }
        // Uploads the scaled copy returned here rather than the picked file, so that copy has to
        // exist.
        val path = BitmapUtil.scaleBitmap(this, localMedia[0].filePath, fileName)
        if (!FileUtils.fileExists(path)) {
            loadHelper.hideProgress()
            return
        }
        ObsUploadUtil.getInatance().upLoadSingle(path, object : MyCallBack<String> {
            override fun callback(obj: String?) {
                // An empty result is not treated as success: the avatar and `user` stay unchanged.
                if (!TextUtils.isEmpty(obj)) {
                    // Posted with runOnUiThread so that the view update, the save and hiding the
                    // progress run on the main thread, whichever thread the callback arrives on.
                    runOnUiThread {
                        ImageLoadUtil.loadCircleImg(
                            this@PersonInfoActivity,
                            obj,
                            binding.llHeadPic.ivRightView,
                            R.mipmap.head_def
                        )
                        // The avatar is set from the returned upload result, and only then is the
                        // whole user object saved.
                        user?.avatar = obj!!
                        viewModel.updateUserInfo(user!!)
                        loadHelper?.hideProgress()
                    }

                }
            }

            // On failure only the progress indicator goes away; the avatar shown and `user` are
            // left as they were.
            override fun failed(obj: String?) {
                loadHelper.hideProgress()
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission refreshes every row and then copies the values into `user`, replacing
        // nulls with "" (and a null sex with "0"), so later saves send non-null fields.
        viewModel?.userInfo?.observe(this, Observer<UserInfo> {
            EasyGlide.loadCircleImage(
                findViewById<CommonLableLayout>(R.id.ll_head_pic).ivRightView,
                this,
                it?.avatar,
                R.mipmap.head_def
            )
            findViewById<CommonLableLayout>(R.id.ll_nick_name).getRightText().text =
                it?.nickName
            findViewById<CommonLableLayout>(R.id.ll_sex).getRightText().text =
                if (it!!.sex == "0") "男" else "女"
            findViewById<CommonLableLayout>(R.id.ll_xing).getRightText().text =
                it.constellation
            findViewById<CommonLableLayout>(R.id.ll_city).getRightText().text =
                it.liveProvince + it.liveCity
            user?.constellation = it.constellation ?: ""
            user?.liveCityCode = it.liveCityCode ?: ""
            user?.liveCity = it.liveCity ?: ""
            user?.liveProvinceCode = it.liveProvinceCode ?: ""
            user?.liveProvince = it.liveProvince ?: ""
            user?.nickName = it.nickName ?: ""
            user?.sex = it.sex ?: "0"
            user?.avatar = it.avatar ?: ""
        })
        // Each emission replaces the province list, appends the city lists and opens the picker,
        // so every city row click that loads the tree shows the picker once.
        viewModel?.cityTreeList?.observe(this, Observer<List<CityModel>> {
            loadHelper.showProgress()
            // The cast needs the emitted list to be an ArrayList at runtime.
            options1Items = it as ArrayList<CityModel>
            val cityCount: Int = it.size
            for (i in 0 until cityCount) { //遍历省份
                val cityList = ArrayList<CityModel>() //该省的城市列表（第二级）
                // Copies each province's children into a new list, so options2Items[i] lines up
                // with province i for the picker.
                cityList.addAll(it[i].getChildList())
                options2Items.add(cityList) //添加城市列表
            }
            loadHelper.hideProgress()
            showPickerView()
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            // A notify_userinfo message reloads the profile, which then refreshes the rows through
            // the userInfo observer.
            R.id.notify_userinfo -> {
                viewModel.getUserInfo_2()
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_person_info
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getToolbarTitle(): String {
        // Toolbar title for this screen: 个人信息.
        return "个人信息"
    }
}

/*
 * Shows a group's current avatar and lets the user replace it with a camera photo or a cropped
 * gallery image. toCamera and toPicture get the camera and storage permissions, then open the
 * picture selector under request code 909 or 1000. onActivityResult passes the result list to
 * ossUpload, which uploads the first file and hands the returned URL to OssUploadSuccessRunnable
 * on the UI thread. modifyGroupAvatar sends the change through the view model for the groupId
 * extra, then refreshes the local conversation cache and broadcasts an event. The "groupId" and
 * "headPicPath" extras come from start.
 */
package com.pelvilin.module_im.chat.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.databinding.ActivityGroupPicBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Uses ChatP2GDetailViewModel for the avatar change request; initVariableId returns 0.
 */
class GroupPicActivity : BaseActivity<ChatP2GDetailViewModel, ActivityGroupPicBinding>() {

    override fun isLightColor(): Boolean = false

    override fun initVariableId(): Int = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_group_pic

    override fun getToolBar(): CustomToolbar {
        // The right "more" icon is wired to GroupPicToolbarClickListener, which receives this
        // activity.
        return CustomToolbar.Builder(this)
                .backGroundColor(color(R.color.color_black))
                .leftIconRes(R.mipmap.nav_back_white)
                .rightIconRes(R.mipmap.nav_more_white)
                .title("群头像")
                .titleColor(color(R.color.color_white))
                .rightIconOnClickListener(GroupPicToolbarClickListener(this))
                .build()
    }

    override fun initView() {
        super.initView()
        // The headPicPath extra is read as given, so it is null if the activity was launched
        // without it; R.mipmap.pic_def is passed as the default image.
        ImageLoadUtil.loadCircleImg(this, intent.getStringExtra("headPicPath"), binding.ivHeadPic, R.mipmap.pic_def)
    }

    // Request code 909: photo taken with the camera
    fun toCamera() {
        // Both capture paths request the same two permissions. The rationale step proceeds at
        // once, a denial opens the app's settings page, and "never ask again" only shows a toast.
        // The trailing block runs only after the permissions are granted.
        val check = constructPermissionsRequest(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = { it.proceed() },
                onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
                onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }) {
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(909)
        }
        check.launch()
    }

    // Request code 1000: single image picked from the gallery
    fun toPicture() {
        val check = constructPermissionsRequest(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = { it.proceed() },
                onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
                onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }) {
            // Single selection with a fixed-ratio crop and compression. The empty selectionData
            // means nothing is preselected, and the camera tile is turned off because toCamera
            // covers capture.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_WeChat_style)
                    .selectionMode(1)
                    .isPreviewImage(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isZoomAnim(true)
                    .isEnableCrop(true)
                    .freeStyleCropEnabled(false)
                    .isCompress(true)
                    .synOrAsy(true)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .selectionData(ArrayList<LocalMedia>())
                    .isCamera(false)
                    .minimumCompressSize(200)
                    .forResult(1000)
        }
        check.launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no progress is shown and nothing is
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                // Both request codes are handled the same way; only the source of the image
                // differs.
                909 -> {
                    val localMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (localMedia.isNotEmpty()) {
                        ossUpload(localMedia)
                    }
                }
                1000 -> {
                    val localMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (localMedia.isNotEmpty()) {
                        ossUpload(localMedia)
                    }
                }
            }
        }
    }

    /**
     * Only the first picked item is uploaded and the progress shown here stays up until the upload
     * fails or the avatar change succeeds in modifyGroupAvatar.
     */
    private fun ossUpload(localMedia: ArrayList<LocalMedia>) {
        loadHelper.showProgress()
        // The upload is keyed by the local file path, which is also how the result URL is found in
        // onSuccess.
        OSSHelper.uploadAsync(localMedia[0].filePath, object : OSSHelper.UploadListener {
            override fun onProgress(progress: Double) {
            }

            override fun onFailure() {
                // Hiding the progress is posted to the UI thread because this callback is not
                // assumed to run on it.
                runOnUiThread { loadHelper.hideProgress() }
                ToastHelper.show("上传失败")
            }

            override fun onSuccess(urls: MutableMap<String, String>) {
                // The uploaded URL is looked up by the same filePath. If it is missing or empty,
                // no further step runs.
                val path = urls[localMedia[0].filePath]
                if (!TextUtils.isEmpty(path)) {
                    runOnUiThread(OssUploadSuccessRunnable(this@GroupPicActivity, path))
                }
            }
        })
    }

    fun modifyGroupAvatar() {
        // If viewModel is null, nothing is sent. Only a success callback is given, and that is
        // where the progress from ossUpload is hidden.
        viewModel?.run {
            modifyAvatar(intent.getStringExtra("groupId"), object : RequestCallback<Any?> {
                override fun onSuccess(data: Any?, msg: String) {
                    loadHelper.hideProgress()
                    // Updates the cached last-conversation entry for this group. It uses the view
                    // model's groupId and groupAvatar values, not the intent extra.
                    LCChatLastConversationHelp.getInstance(this@GroupPicActivity).updateFriendAvatarByReceiveId(viewModel.groupId.get(), viewModel.groupAvatar.get())
                    val bundle = Bundle()
                    bundle.putString("groupId", viewModel.groupId.get())
                    bundle.putString("groupAvatar", viewModel.groupAvatar.get())
                    // Broadcasts notifyGroupAvatarModify with "groupId" and "groupAvatar" in a
                    // bundle so other screens can pick up the new avatar.
                    EventUtils.postMessage(R.id.notifyGroupAvatarModify, bundle)
                    ToastHelper.show(ResUtils.getString(R.string.str_modify_success))
                }
            })
        }
    }

    companion object {
        fun start(c: Activity, groupId: String, headPicPath: String) {
            // The only shown launcher, and it sets both extras that initView and modifyGroupAvatar
            // read.
            c.startActivity(Intent(c, GroupPicActivity::class.java).putExtra("groupId", groupId).putExtra("headPicPath", headPicPath))
        }
    }

}

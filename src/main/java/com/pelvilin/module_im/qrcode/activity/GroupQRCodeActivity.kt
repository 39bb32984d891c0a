/*
 * Shows a group's QR code card and lets the user save it or share it with a friend. initView reads
 * the group id, name and avatar from the "bundle" extra. The code's centre picture is the avatar
 * image loaded by Glide. When there is no avatar URL, or loading fails, it is a composite view
 * drawn from member avatars fetched through the view model. Clicks either save a snapshot of
 * llTop, or open a share dialog whose friend option writes a cached llTop bitmap to disk and posts
 * it as a forward event. The dialog's items come from initShareData, called at the end of
 * initView.
 */
package com.pelvilin.module_im.qrcode.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.pelvilin.android.bean.Info
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.app.uiframework.util.QRCodeHelper
import com.google.gson.JsonObject
import com.pelvilin.android.task.LogicCallback
import com.pelvilin.android.task.SaveImageTask
import com.pelvilin.android.widght.CustomGroupAvatarView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityGroupQrCodeBinding
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.qrcode.vm.GroupQRViewModel
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File

class GroupQRCodeActivity : BaseActivity<GroupQRViewModel, ActivityGroupQrCodeBinding>(),
    OnBindClickListener {

    /**
     * Snapshot of llTop made on the first friend share and reused on later shares, so later layout
     * changes do not reach shared images.
     */
    var saveImage: Bitmap? = null

    companion object {
        /**
         * Wraps the bundle under the key "bundle", which initView reads back with the keys
         * groupId, groupName and groupAvatar. A null context starts nothing.
         */
        fun start(c: Context?, bundle: Bundle) {
            val intent = Intent(c, GroupQRCodeActivity::class.java)
            intent.putExtra("bundle", bundle)
            c?.startActivity(intent)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_qr_code
    }

    override fun initViewModel(): GroupQRViewModel {
        return ViewModelProviders.of(this).get(GroupQRViewModel::class.java)
    }

    override fun isLightColor(): Boolean {
        return true
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .title("群二维码名片")
            .backGroundColor(ResUtils.getColor(R.color.color_base_bg))
            .build()
    }

    override fun initView() {
        binding.listener = this
        // Without the bundle no avatar or QR code is loaded, but the share items are still added
        // below.
        intent.getBundleExtra("bundle")?.let {
            viewModel.groupId.set(it.getString("groupId"))
            viewModel.groupNickName.set(it.getString("groupName"))
            viewModel.groupAvatar.set(it.getString("groupAvatar"))

            // A missing avatar URL goes straight to the composite avatar built from members.
            if (viewModel.groupAvatar.get().isNullOrEmpty()) {
                loadGroupAvatar()
            } else {
                // Loads as a bitmap into a target instead of a view, so the image is used only as
                // the QR code's centre picture.
                Glide.with(this)
                    .asBitmap()
                    .load(viewModel.groupAvatar.get())
                    .apply(RequestOptions().placeholder(R.drawable.head_def).centerCrop())
                    .into(object : SimpleTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            createQrCode(resource)
                        }

                        // A failed download falls back to the member composite, so the QR code is
                        // still produced.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            loadGroupAvatar()
                        }

                    })
            }
        }
        initShareData()
    }

    private fun loadGroupAvatar() {
        // A null group id is sent as an empty string. Only the success path is handled here, so on
        // failure no QR code is drawn.
        viewModel?.getMemberList(
            1,
            4,
            viewModel.groupId.get() ?: "",
            "",
            object : RequestCallback<List<MemberInfo>> {
                override fun onSuccess(data: List<MemberInfo>?, msg: String) {
                    val tempList = mutableListOf<String>()
                    data?.forEach {
                        // A member without an avatar adds an empty string, so the list keeps one
                        // entry per member.
                        tempList.add(it.avatar ?: "")
                    }
                    // Clear then addAll replaces the avatars instead of adding to them if this
                    // runs more than once.
                    viewModel.groupAvatars.clear()
                    viewModel.groupAvatars.addAll(tempList)

                    val view: CustomGroupAvatarView = findViewById(R.id.group_avatar_view)

                    createBitmap(view)
                }

            })
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.tv_save_image -> {
                // The progress indicator stays until the save callback runs. The callback then
                // hides it and shows msg.obj as the saved location.
                loadHelper.showProgress()
                val save = object : LogicCallback {
                    override fun call(msg: Message?) {
                        loadHelper.hideProgress()
                        ToastHelper.show("保存成功至${msg?.obj}")
                    }
                }
                // Takes a fresh snapshot of llTop on each save, independent of the cached
                // saveImage.
                SaveImageTask.save(save, BitmapUtils.getViewBitmap(binding.llTop))
            }
            R.id.tv_share -> {
                BottomChoiceHorizontalDialog(this, 1)
                    .setList(shareIcons)
                    .setOnItemClickListener(object : BottomChoiceHorizontalDialog.OnItemClickListener {
                        override fun onItemClick(type: String) {
                            // Only "0" is handled, which matches the single item added in
                            // initShareData.
                            if (type == "0") {
                                //好友
                                buildSaveImage()
                                if (saveImage != null) {
                                    val shareTempDir = File(
                                        PictureFileUtils.getDiskCacheDir(this@GroupQRCodeActivity)
                                    )
                                    // mkdirs returns true only when it creates the folder, so
                                    // isDirectory covers a folder that already exists.
                                    if (shareTempDir.mkdirs() || shareTempDir.isDirectory) {
                                        // A fixed file name means each share overwrites the
                                        // previous card image.
                                        val myCardPath = File(shareTempDir, "MY_YL_CARD.jpg")
                                        FileUtils.saveBitmap(myCardPath.absolutePath, saveImage)
                                        shareYlFriend(myCardPath.absolutePath)
                                    }
                                }
                            }
                        }

                    })
                    .show()
            }

        }
    }

    /** The group's code (type Add_GROUP, info.id the groupId) with the group avatar in its middle. */
    private fun createQrCode(resourceBitmap: Bitmap) {
        // The payload is the JSON of a QRCodeBean holding the add-group type and the group id.
        val content = Gson().toJson(QRCodeBean(QRCodeType.Add_GROUP.status, Info(viewModel.groupId.get() ?: "")))
        // The image view's layout width sets the code size, drawn in black on white with the given
        // bitmap in the middle.
        QRCodeHelper.syncEncodeQRCode(content, binding.ivQrCode.layoutParams.width, Color.BLACK, Color.WHITE,
            resourceBitmap, object : QRCodeHelper.OnCreateQRCodeCallback {
                override fun onQRCodeResult(bitmap: Bitmap?) {
                    binding.ivQrCode.setImageBitmap(bitmap)
                }
            })
    }

    /** The composite avatar drawn into a bitmap serves as the code's middle picture. */
    private fun createBitmap(view: View) {
        createQrCode(BitmapUtils.getViewBitmap(view))
    }

    private fun buildSaveImage() {
        // Builds once; later calls keep the first snapshot.
        if (saveImage == null) {
            binding.llTop.apply {
                val w: Int = this.width
                val h: Int = this.height
                // Sized to llTop's current width and height; draw renders the whole view tree onto
                // the canvas.
                saveImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(saveImage!!)
                this.draw(canvas)
            }
        }
    }


    //分享
    val shareIcons = mutableListOf<BottomChoiceHorizontalDialog.IconItemBean>()

    private fun initShareData() {
        // The "0" id here is the value onItemClick checks.
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
                "0",
                R.drawable.actionsheet_friends,
                "\u752c\u804a\u597d\u53cb"
            )
        )
    }

    //分享给好友
    private fun shareYlFriend(url: String) {
        // Nothing is posted if the file is missing, for example when saveBitmap did not write it.
        if (FileUtils.fileExists(url)) {
            val array = JsonArray()
            val item = JsonObject()
            // Each item carries the type value 2 and the local file path as url.
            item.addProperty("type", 2)
            item.addProperty("url", url)
            array.add(item)
            // Posts the array as a string under notify_forward_collect, e.g.
            // [{"type":2,"url":".../MY_YL_CARD.jpg"}].
            EventUtils.postMessage(
                R.id.notify_forward_collect,
                array.toString()
            )
        }
    }
}

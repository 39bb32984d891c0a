/*
 * Lets the user pick up to five images or a single video, enter a title and content, upload each
 * picked file through ObsUploadUtil, and then ask DynamicViewModel to create the dynamic from the
 * returned URLs. selectList holds the picker's selection and is the same list AddImageAdapter
 * shows, while list collects uploaded DynamicItemMedia as upload callbacks arrive. For images,
 * creation happens once list reaches the number of picked files still on disk. For a video, a
 * frame is taken from the uploaded URL, scaled and uploaded, and only then is createDynamic called
 * with that thumbnail URL and the duration in seconds.
 */
package com.pelvilin.scriptkilluser.dynamic.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityCreateDynamicBinding
import com.pelvilin.scriptkilluser.dynamic.DynamicViewModel
import com.pelvilin.scriptkilluser.dynamic.adapter.AddImageAdapter
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicItemMedia
import com.pelvilin.scriptkilluser.utils.MyCallBack
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import permissions.dispatcher.ktx.constructPermissionsRequest

class CreateDynamicActivity : BaseActivity<DynamicViewModel, ActivityCreateDynamicBinding>() {

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun start(c: Activity) {
            c.startActivity(Intent(c, CreateDynamicActivity::class.java))
        }
    }

    /**
     * Passed to AddImageAdapter as its capacity; selectPic sets its own limit of 5 separately.
     */
    private var totalNum = 5
    private var adapter: AddImageAdapter? = null

    /**
     * Set by each successful upload callback to "pic" or "mp4", so it reflects the last upload to
     * finish, and is sent as the dynamic's type.
     */
    private var type: String = ""

    /**
     * Uploaded media in completion order; cleared at each submit and also read by saveBitmap when
     * the video dynamic is created.
     */
    private var list = ArrayList<DynamicItemMedia>()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_create_dynamic
    override fun initVariableId() = 0

    override fun initView() {
        super.initView()
        // Action 1 from the title bar closes the screen without saving anything.
        binding.title.setListener { _, action, _ ->
            if (action == 1) {
                finish()
            }
        }
        // The title bar's right view acts as submit. Checks run in order (selection, single video,
        // title, content, files on disk), and the first failure shows its toast and stops.
        binding.title.rightCustomView.click {
            if (selectList.size == 0) {
                Toast.makeText(this, "请上传视频或图片", Toast.LENGTH_SHORT).show()
            } else {
                // Only the first item's path decides whether the selection is a video, so a video
                // followed by any other item is rejected.
                if (FileUtil.isVideoFile(selectList[0].filePath) && selectList.size > 1) {
                    Toast.makeText(this, "请上传单个视频", Toast.LENGTH_SHORT).show()
                } else {
                    val title = binding.etTitle.text.toString()
                    if (TextUtils.isEmpty(title.trim())) {
                        Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show()
                        return@click
                    }

                    val content = binding.etContent.text.toString()
                    if (TextUtils.isEmpty(content.trim())) {
                        Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show()
                        return@click
                    }
                    // Files no longer on disk are skipped both here and in the upload loop, so the
                    // completion check compares against this count; e.g. 3 picked with 1 deleted
                    // gives 2, and creation waits for 2 URLs.
                    val uploadCount = selectList.count { FileUtils.fileExists(it.filePath) }
                    if (uploadCount == 0) {
                        Toast.makeText(this, "请上传视频或图片", Toast.LENGTH_SHORT).show()
                        return@click
                    }
                    // Without clearing, items from an earlier attempt would stay in list and the
                    // size check against uploadCount would be thrown off.
                    list.clear()
                    loadHelper.showProgress()
                    // Uploads are started for every file at once; the callbacks can arrive on
                    // other threads, so each one switches to the UI thread before touching list or
                    // the views.
                    selectList.forEachIndexed { index, localMedia ->
                        loadHelper.showProgress()
                        if (FileUtils.fileExists(localMedia.filePath)) {
                            ObsUploadUtil.getInatance().upLoadSingle(localMedia.filePath, object :
                                MyCallBack<String> {
                                override fun callback(obj: String) {
                                    // An empty URL adds nothing to list, so that file never counts
                                    // toward completion.
                                    if (!TextUtils.isEmpty(obj)) {
                                        runOnUiThread {
                                            // The local path decides the media kind; anything not
                                            // recognised as an image is stored as kind "2" with
                                            // its duration.
                                            if (FileUtil.isImageFile(localMedia.filePath)) {
                                                type = "pic"
                                                list.add(
                                                    DynamicItemMedia(
                                                        obj,
                                                        "1",
                                                        localMedia.width,
                                                        localMedia.height
                                                    )
                                                )
                                                // Uploads finish in any order, so the dynamic is
                                                // created only once every selected file still on
                                                // disk has a returned URL; list holds the items in
                                                // completion order.
                                                if (uploadCount == list.size) {
                                                    runOnUiThread { loadHelper.hideProgress() }
                                                    val title = binding.etTitle.text.toString().trim()
                                                    val content = binding.etContent.text.toString().trim()
                                                    // Images carry no thumbnail, so an empty thumbnail
                                                    // URL and a duration of 0 are sent.
                                                    viewModel.createDynamic(
                                                        type,
                                                        title,
                                                        content,
                                                        list, "", 0
                                                    )
                                                }
                                            } else {
                                                type = "mp4"
                                                list.add(
                                                    DynamicItemMedia(
                                                        obj,
                                                        "2",
                                                        localMedia.duration,
                                                        localMedia.width,
                                                        localMedia.height
                                                    )
                                                )
                                                // The LocalMedia duration is in milliseconds and is
                                                // truncated to whole seconds, e.g. 15800 gives 15.
                                                // The uploaded URL is passed, so the frame is later
                                                // read from the remote file.
                                                saveVideoThumbImg(obj, (localMedia.duration / 1000).toInt())
                                            }
                                        }
                                    }
                                }

                                // A failed upload hides progress and shows a toast but does not
                                // stop uploads that were already started.
                                override fun failed(obj: String) {
                                    runOnUiThread {
                                        loadHelper.hideProgress()
                                        Toast.makeText(this@CreateDynamicActivity, "上传失败，请重试", Toast.LENGTH_SHORT).show()
                                    }
                                }

                            })
                        }
                    }
                }
            }
        }

        // The adapter is given the same selectList instance, so changes made to it in place show
        // up after notifyDataSetChanged.
        adapter = AddImageAdapter(this, selectList, object : AddImageAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                BottomChoiceDialog(this@CreateDynamicActivity).apply {
                    // Position 0 of the chooser opens the image picker and any other position
                    // opens the video picker.
                    val list = listOf("图片", "视频")
                    this.setList(list).setOnItemClickListener(object :
                        BottomChoiceDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            if (position == 0) {
                                selectPic(selectList)
                            } else {
                                selectVideo(selectList)
                            }
                        }
                    }).show()
                }
            }

            override fun onItemDelete(view: View, position: Int) {
                adapter?.notifyDataSetChanged()
            }

        }, totalNum, 0)
        binding.lvPhoto?.adapter = adapter
    }

    /**
     * Always modified in place rather than reassigned, because the adapter keeps a reference to
     * this instance.
     */
    var selectList = ArrayList<LocalMedia>()

    /**
     * 选择图片
     */
    fun selectPic(localMediaList: ArrayList<LocalMedia>) {
        // The current selection is passed in so the picker opens with it preselected; results come
        // back with request code 1000.
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .isWeChatStyle(true)    //微信专用的选择，可以清楚的查看选中图片和预览大图
                .maxSelectNum(5)
                .selectionMedia(localMediaList)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(1000)
    }

    /**
     * 选择视频
     */
    private fun selectVideo(localMediaList: ArrayList<LocalMedia>) {
        // Allows one video of at most 20 seconds from the gallery only, and uses the same request
        // code 1000 as the image picker.
        PictureSelector
            .create(this)
            .openGallery(PictureMimeType.ofVideo())
            .isCompress(true)
            .isWeChatStyle(true)
            .videoMaxSecond(20) //最大视频选择时长，该参数值只对视频有效
            .maxSelectNum(1)
            .selectionMedia(localMediaList)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .isCamera(false)
            .forResult(1000)
    }

    /**
     * The request code is not checked because both pickers use 1000. A cancelled pick leaves the
     * old selection alone, while a confirmed one replaces it completely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            selectList.clear()
            var list = PictureSelector.obtainMultipleResult(data)
            selectList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun saveVideoThumbImg(videoPath: String, du: Int) {
        // Storage permission is requested first. A rationale is accepted automatically, and a
        // denial or never-ask-again hides progress so the screen is not left blocked.
        constructPermissionsRequest(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = {
                loadHelper.hideProgress()
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                loadHelper.hideProgress()
                ToastHelper.show(getString(R.string.txt_permission_never))
            }
        ) {
            // The directory counts as usable when it was just created or already exists; otherwise
            // nothing further happens.
            val fileDir = File(PictureFileUtils.getDiskCacheDir(this))
            if (fileDir.mkdirs() || fileDir.isDirectory) {
                if (StringUtil.isNullOrWhiteSpace(videoPath)) {
                    return@constructPermissionsRequest
                }
                // The cache file name is derived from the video path; if a file with that name
                // already exists, this method does nothing more.
                val file = File(fileDir, StringUtil.getPictureFileName(videoPath))
                if (!FileUtils.fileExists(file.absolutePath)) {
                    // Frame extraction runs on the io scheduler and the result is delivered on the
                    // main thread. A path starting with "http" is read as a remote video, and
                    // anything else as a local file.
                    Observable.just(videoPath).subscribeOn(Schedulers.io()).map { s ->
                        if (s.startsWith("http")) {
                            return@map ImageUtils.getVideoFrameAtTime(s)
                        } else {
                            return@map ImageUtils.getVideoThumbnail(s)
                        }
                    }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : DefaultObserver<Bitmap>() {
                        override fun onNext(resource: Bitmap) {
                            saveBitmap(resource, videoPath, du)
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            Logger.e(e.message.toString())
                            loadHelper.hideProgress()
                            Toast.makeText(this@CreateDynamicActivity, "上传失败，请重试", Toast.LENGTH_SHORT).show()
                        }

                        override fun onComplete() {}
                    })
                }
            }
        }.launch()
    }

    /**
     * Fits the frame into a square box of 200dp per side. With a box of 600px, a 1920x1080 frame
     * becomes 600x337, 1080x1920 becomes 337x600, and a very tall 500x1600 frame becomes 300x600.
     */
    private fun saveBitmap(resource: Bitmap, url: String, du: Int) {
        val minWidth = DisplayUtil.dpToPixel(this, 200f)
        val maxWidth = minWidth
        val minHeight = minWidth
        val maxHeight = minHeight
        var width: Int = maxWidth
        var height: Int = maxHeight
        val originalWidth = resource.width
        val originalHeight = resource.height
        // The ratios use integer division, so only ratios of 3 or more count as extreme; 1000x400
        // gives 2 and falls through to the proportional branch.
        if (originalHeight / originalWidth > 2) {
            width = minWidth / 2
            height = minHeight
        } else if (originalWidth / originalHeight > 2) {
            width = minWidth
            height = minHeight / 2
        } else if (originalHeight > originalWidth) {
            width = maxHeight * originalWidth / originalHeight
        } else {
            height = maxWidth * originalHeight / originalWidth
        }
        // Writes the scaled bitmap under a name derived from the video URL and returns the saved
        // file's path for upload.
        val imagePath = BitmapUtil.scaleBitmap(this, resource, width, height, StringUtil.getPictureFileName(url))

        // On success the dynamic is created with the video item collected earlier in list, the
        // thumbnail URL and the duration in seconds.
        ObsUploadUtil.getInatance().upLoadSingle(imagePath, object : MyCallBack<String> {
            override fun callback(obj: String) {
                runOnUiThread {
                    loadHelper.hideProgress()
                    val title = binding.etTitle.text.toString().trim()
                    val content = binding.etContent.text.toString().trim()
                    viewModel.createDynamic(type, title, content, list, obj, du)
                }
            }

            override fun failed(obj: String) {
                runOnUiThread {
                    loadHelper.hideProgress()
                    Toast.makeText(this@CreateDynamicActivity, "上传失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }
}

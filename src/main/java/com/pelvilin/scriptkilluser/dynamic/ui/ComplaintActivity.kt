/*
 * Collects a complaint's text and up to five chosen images, then submits them to the view model's
 * complaint call under the given dynamic id. Pressing the title's right view checks the text,
 * uploads each selected file that still exists, and gathers the returned addresses in uploadList.
 * commit runs only after every upload has reported an address, or straight away when no file needs
 * uploading. mList mirrors selectList for the image grid, plus one empty LocalMedia at the end
 * that acts as the add slot while fewer than five images are chosen.
 */
package com.pelvilin.scriptkilluser.dynamic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityComplaintBinding
import com.pelvilin.scriptkilluser.dynamic.DynamicViewModel
import com.pelvilin.scriptkilluser.dynamic.adapter.ComplainImageAdapter
import com.pelvilin.scriptkilluser.dynamic.bean.FileBean
import com.pelvilin.scriptkilluser.dynamic.bean.SaveComplaintBean
import com.pelvilin.scriptkilluser.utils.MyCallBack
import com.pelvilin.scriptkilluser.utils.ObsUploadUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class ComplaintActivity : BaseActivity<DynamicViewModel, ActivityComplaintBinding>() {

    companion object {
        /**
         * The three extras are read back later: type fills the hint, title and empty-text toast,
         * categoryNo goes into the bean, and dynamicId is passed to the complaint call.
         */
        fun start(c: Activity, type: String, categoryNo: String,dynamicId:String) {
            c.startActivity(Intent(c, ComplaintActivity::class.java).putExtra("type", type).putExtra("categoryNo",categoryNo).putExtra("dynamicId",dynamicId))
        }
    }

    /**
     * Chosen media with no placeholder; its indexes line up with mList because the placeholder is
     * always last.
     */
    var selectList = ArrayList<LocalMedia>()
    /**
     * Addresses returned for the current send, filled by upload callbacks and turned into
     * FileBeans in commit.
     */
    var uploadList = ArrayList<String>()

    //选择图片
    private var mList = ArrayList<LocalMedia>()
    //图片适配器
    private lateinit var adapter: ComplainImageAdapter
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_complaint

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        val et_content = findViewById<EditText>(R.id.et_content)
        et_content.setHint("请输入" + intent.getStringExtra("type") + "内容")
        // action 2: left button
        binding.title.setListener { view, action, s ->
            if (action == 2) finish()
        }
        binding.title.rightCustomView.click {
            val et_content = findViewById<EditText>(R.id.et_content)
            val content = et_content.getText().toString().trim()
            // The empty-text check uses the same wording as the hint, so blank or whitespace-only
            // text never reaches upload or commit.
            if (StringUtil.isNullOrWhiteSpace(content)) {
                ToastHelper.showToast("请输入" + intent.getStringExtra("type") + "内容")
                return@click
            }
            // Cleared so addresses from an earlier attempt are not counted against this one.
            uploadList.clear()
            // Only files still on disk are counted, and the loop below uploads only those, so both
            // sides of the completion check cover the same set.
            val uploadCount = selectList.count { FileUtils.fileExists(it.filePath) }
            if (uploadCount > 0) {
                loadHelper.showProgress()
                selectList.forEachIndexed { _, localMedia ->
                    loadHelper.showProgress()
                    //判断文件是否存在
                    if (FileUtils.fileExists(localMedia.filePath)) {
                        ObsUploadUtil.getInatance().upLoadSingle(localMedia.filePath, object : MyCallBack<String?> {
                                override fun callback(obj: String?) {
                                    if (!TextUtils.isEmpty(obj)) {
                                        //如果上传图片返回地址不为空 那么收集为string类型集合
                                        runOnUiThread {
                                            if (obj != null) {
                                                uploadList.add(obj)
                                            }
                                            // Uploads finish asynchronously and in any order, so
                                            // commit runs only once every selected file still on
                                            // disk has returned a non-empty address. A failed
                                            // file keeps the two counts apart.
                                            if (uploadCount == uploadList.size) {
                                                runOnUiThread {
                                                    loadHelper.hideProgress()
                                                }
                                                commit()
                                            }
                                        }
                                    }
                                }

                                override fun failed(obj: String?) {
                                    // On failure the progress is hidden, and no address is added
                                    // for that file.
                                    loadHelper.hideProgress()
                                }
                            })
                    }
                }
            } else {
                // No existing file to upload, so the complaint is sent with an empty file list.
                commit()
            }
        }
        binding.title.centerTextView.text="投诉_" + intent.getStringExtra("type")
        //动态监听内容字符
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Counter shows the current length, e.g. 12 typed characters gives "12/300".
                binding.tvNum.text = "${p0?.toString()?.length}/300"
                // Any text switches the send button to the active background; empty text switches
                // it back.
                if (p0?.toString()?.length!! > 0){
                    binding.title.rightCustomView?.findViewById<LinearLayout>(R.id.ll_send)?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_createdynamic_title_right))
                }else{
                    binding.title.rightCustomView?.findViewById<LinearLayout>(R.id.ll_send)?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_createdynamic_title_right_un))
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding?.rv?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = ComplainImageAdapter()
        binding?.rv?.adapter = adapter
        // Empty LocalMedia acts as the add-image slot while nothing is chosen.
        mList.add(LocalMedia())
        adapter.setNewData(mList)
        // Any item click opens the picker with the current selection preselected, so picking again
        // replaces the whole set.
        adapter.setOnItemClickListener { adapter, view, position ->
            selectMedia(selectList)
        }
        adapter.addChildClickViewIds(R.id.iv_del)
        adapter.setOnItemChildClickListener{ _, view, position ->
            if (view.id == R.id.iv_del) {
                // Same index in both lists is valid only because the placeholder sits after all
                // real items.
                mList.removeAt(position)
                selectList.removeAt(position)
                // Going from five images to four brings back the add slot, e.g. deleting one of 5
                // leaves 4 and appends a placeholder.
                if (selectList.size == 4)adapter.data.add(LocalMedia())
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun commit(){
        val bean = SaveComplaintBean()
        // Read from the same field and trimmed the same way as the text checked before upload.
        bean.complaintReason=findViewById<EditText>(R.id.et_content).text.toString().trim()
        bean.complaintCategoryNo= intent.getStringExtra("categoryNo")
        val filelist =ArrayList<FileBean>()
        uploadList.forEach { s->
            val fileBean = FileBean()
            fileBean.url =s
            filelist.add(fileBean)
        }
        bean.files=filelist
        // The file list holds new FileBeans built from uploadList, so clearing uploadList
        // afterwards leaves the request's files unchanged.
        viewModel?.complaint(intent.getStringExtra("dynamicId"),bean,object : RequestCallback<Any>{
            override fun onSuccess(data: Any?, msg: String) {
                loadHelper.showSuccessToast("投诉成功")
                // Also closes the category screen, so success returns the user past both screens.
                ActivityManager.getInstance().finishActivity(ComplainCategoryActivity::class.java)
                finish()
            }
        })
        uploadList.clear()
    }

    //点击图片选择
    private fun selectMedia(localMediaList: ArrayList<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCompress(true)
            .isWeChatStyle(true)
            .maxSelectNum(5)
            .selectionMedia(localMediaList)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(1000);
    }

    //获取选择结果集
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The picker's result replaces the selection rather than adding to it, and mList is
            // rebuilt from it below.
            selectList =
                PictureSelector.obtainMultipleResult(
                    data
                ) as ArrayList<LocalMedia>
            mList.clear()
            mList.addAll(selectList)
            // A placeholder is appended only under five images, e.g. 3 chosen gives 4 items, 5
            // chosen gives 5.
            if (mList.size < 5) mList.add(LocalMedia())
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Lets the user write a complaint, attach up to nine pictures and submit it. Pictures picked in
 * the gallery show in a four-column grid that ends with an empty "add" cell while fewer than nine
 * are chosen. On submit, each picture is uploaded on its own through OSSHelper. Once every upload
 * has returned a URL, commit sends the text, the intent extras and the comma-joined URLs to
 * ComplainViewModel. A true or false result on complaintSuccess shows a toast and closes the
 * screen.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.android.viewmodel.UploadViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ComplainImageAdapter
import com.pelvilin.module_im.chat.vm.ComplainViewModel
import com.pelvilin.module_im.databinding.ActivityComplainBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class ComplainActivity :
    BaseActivity<ComplainViewModel, ActivityComplainBinding>() {

    private lateinit var adapter: ComplainImageAdapter

    private val uploadViewModel by lazy {
        ViewModelProviders.of(this).get(UploadViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complain
    }

    override fun initViewModel(): ComplainViewModel {
        return ViewModelProviders.of(this).get(ComplainViewModel::class.java)
    }

    /**
     * Pictures the user actually chose, with no placeholder; its indexes match mList for every
     * real item.
     */
    var selectList = ArrayList<LocalMedia>()
    /**
     * URLs gathered from the upload callbacks; guarded by synchronized because more than one
     * upload can finish at once.
     */
    var uploadList = ArrayList<String>()

    /**
     * Grid data: selectList plus one trailing empty LocalMedia while fewer than nine are chosen.
     */
    private var mList = ArrayList<LocalMedia>()
    override fun initView() {
        super.initView()
        binding?.rv?.layoutManager = GridLayoutManager(this, 4)
        adapter = ComplainImageAdapter()
        RecyclerViewDivider.with(this)
            .color(ResUtils.getColor(R.color.color_white)).size(0).build().addTo(binding?.rv!!)
        binding?.rv?.adapter = adapter
        // trailing placeholder item used as the "add picture" cell
        mList.add(LocalMedia())
        adapter.setNewData(mList)
        // Any cell, real or the add cell, reopens the picker with the current selection
        // preselected.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            selectMedia(selectList)
        }
        adapter.addChildClickViewIds(R.id.iv_del)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.iv_del) {
                // Real items sit at the same index in both lists, so removing the same position
                // keeps them aligned.
                mList.removeAt(position)
                selectList.removeAt(position)
                // Size 8 after a removal means there were nine and no add cell, so one is put
                // back; below 8 it is already there.
                if (selectList.size == 8) {
                    adapter.data.add(LocalMedia())
                }
                adapter.notifyDataSetChanged()
                binding?.tvPicNums?.text = "${selectList.size} 张"
            }
        }
        initEditText()
        binding?.tvSubmit?.click {
            if (selectList.size > 0) {
                loadHelper.showProgress()
                // Clears URLs left from an earlier attempt before the new uploads start adding to
                // the list.
                synchronized(uploadList) {
                    uploadList.clear()
                }
                // Starts one upload per picture; the callbacks can finish in any order.
                selectList.forEachIndexed { index, it ->


                    val filePath = it.filePath

                    OSSHelper.uploadAsync(filePath, object : OSSHelper.UploadListener {

                        override fun onProgress(d: Double) {
                        }

                        override fun onSuccess(urls: MutableMap<String, String>) {
                            val done = synchronized(uploadList) {
                                // A URL is taken only from the map entry keyed by this picture's
                                // own path; if that entry is missing, nothing is added and this
                                // callback cannot finish the batch.
                                val added = urls.get(it.filePath)?.let {
                                    uploadList.add(it)
                                } ?: false
                                // The add and the count check happen under one lock, so only the
                                // callback that adds the last URL sees true; with 3 pictures, only
                                // the third success commits.
                                added && selectList.size == uploadList.size
                            }
                            if (done) {
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        loadHelper.hideProgress()
                                    }
                                })
                                commit()
                            }
                        }

                        // Failure of any one upload stops the progress and shows a toast; commit
                        // then never runs for this attempt.
                        override fun onFailure() {
                            loadHelper.hideProgress()
                            ToastHelper.show("上传失败")
                        }

                    })
                }
            } else {
                commit()
            }

        }
    }


    /**
     * Sends the complaint using the extras set by start and the trimmed text, with URLs joined by
     * commas ("a" and "b" give "a,b"; no pictures give an empty string).
     */
    fun commit() {
        viewModel.complaint(
            intent.getStringExtra("complaintType"),
            intent.getStringExtra("complaintReasonId"),
            binding?.etContent?.text.toString().trim(),
            intent.getStringExtra("beComplaintId"), uploadList.joinToString(",")
        )
        // Clears the URLs after sending, so a later submit starts from an empty list.
        uploadList.clear()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Any value, true or false, counts as success here: a toast is shown and the screen
        // closes.
        viewModel.complaintSuccess.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                ToastHelper.show("提交成功")
                this@ComplainActivity.finish()
            }
        })
    }

    override fun getToolbarTitle(): String {
        return "投诉"
    }

    override fun initVariableId(): Int {
        return 0
    }

    companion object {
        /**
         * Callers must use this to open the screen, since commit reads these three extras by the
         * same keys.
         */
        fun start(
            c: Activity,
            complaintType: String,
            complaintReasonId: String,
            beComplaintId: String
        ) {
            val intent = Intent(c, ComplainActivity::class.java).apply {
                putExtra("complaintType", complaintType)
                putExtra("complaintReasonId", complaintReasonId)
                putExtra("beComplaintId", beComplaintId)
            }
            c.startActivity(intent)
        }
    }


    private fun initEditText() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Shows the current length over 200, for example 15 characters give "15/200"; it
                // only displays the count.
                binding.tvNums.text = ((p0?.toString()?.length ?: 0)).toString() + "/200"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }


    /**
     * Opens the image picker (up to 9 images) with the given media preselected.
     */
    private fun selectMedia(
        localMediaList: ArrayList<LocalMedia>?
    ) {

        // Images only, compressed, at most nine; the result comes back in onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCompress(true)
            .isWeChatStyle(true)
            .maxSelectNum(9)
            .selectionMedia(localMediaList)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(1000)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result replaces the selection; a cancelled picker leaves the lists as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            mList.clear()
            mList.addAll(selectList)
            // Nine chosen pictures leave no add cell; three give four cells.
            if (mList.size < 9) {
                mList.add(LocalMedia())
            }
            adapter.notifyDataSetChanged()
            // Updates the picture count label to match the new selection.
            binding?.tvPicNums?.text = "${selectList.size} 张"
        }
    }
}

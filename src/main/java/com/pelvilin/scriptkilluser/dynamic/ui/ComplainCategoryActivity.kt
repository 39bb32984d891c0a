/*
 * Shows the complaint categories for one dynamic and forwards the chosen category to the complaint
 * form. initView builds the adapter and list, wires the click handler, then asks the view model to
 * load categories. initViewObservable feeds each emitted list into the adapter. The dynamic id
 * reaches the click handler only through the "dynamicId" intent extra.
 */
package com.pelvilin.scriptkilluser.dynamic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ActivityComplaintCategoryBinding
import com.pelvilin.scriptkilluser.dynamic.DynamicViewModel
import com.pelvilin.scriptkilluser.dynamic.adapter.ComplaintCategoryAdapter
import com.pelvilin.scriptkilluser.dynamic.bean.ComplaintCategoryBean

class ComplainCategoryActivity : BaseRecyclerActivity<ComplaintCategoryBean, DynamicViewModel, ActivityComplaintCategoryBinding>() {

    companion object {
        /**
         * Stores the id under "dynamicId", the key the item click handler reads back; if that
         * extra is absent, clicks open nothing.
         */
        fun start(c: Activity, dynamicId: String) {
            c.startActivity(Intent(c, ComplainCategoryActivity::class.java).putExtra("dynamicId", dynamicId))
        }
    }

    private var adapter: ComplaintCategoryAdapter? = null

    override fun initViewModel(): DynamicViewModel {
        return ViewModelProviders.of(this).get(DynamicViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        adapter = ComplaintCategoryAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // The empty view comes from the base class's load helper with an empty message; a null
        // helper leaves no empty view.
        loadHelper?.emptyView("")?.let { adapter?.setEmptyView(it) }
        binding.rv?.adapter = adapter

        // Picking a category opens the complaint form for the dynamic passed in the intent
        adapter?.setOnItemClickListener(object : ComplaintCategoryAdapter.OnItemClickListener{
            override fun itemClick(position: Int, item: ComplaintCategoryBean) {
                intent?.getStringExtra("dynamicId")?.let {
                    ComplaintActivity.start(this@ComplainCategoryActivity, item.categoryName, item.categoryNo, it)
                }
            }
        })

        // The request starts only after the adapter is attached, and its result arrives through
        // complaintCategoryList.
        viewModel?.getDynamicComplaintCategorys()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.complaintCategoryList?.observe(this, Observer {
            // Each emission replaces the adapter's whole list.
            adapter?.setList(it)
        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_complaint_category

    override fun getToolbarTitle(): String = "投诉"

    override fun initVariableId(): Int = 0
}

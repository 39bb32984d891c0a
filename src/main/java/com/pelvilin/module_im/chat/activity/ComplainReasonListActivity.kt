/*
 * Shows a paged list of complaint reasons and, when one is tapped, opens the complaint form for
 * it. The paging helper calls onPage for each page. onPage asks the view model for that page of
 * reasons. The reasonList LiveData, observed in initViewObservable, passes each result to
 * onPageSuccess. The extras complaintType and beComplaintId, set by start, are read when
 * requesting pages and when opening the form. The notice view opens a separate notice screen.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ReasonAdapter
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.chat.vm.ComplainViewModel
import com.pelvilin.module_im.databinding.ActivityComplainListBinding

class ComplainReasonListActivity :
    BaseRecyclerActivity<ComplainReasonBean, ComplainViewModel, ActivityComplainListBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complain_list
    }

    override fun initVariableId() = 0

    override fun initViewModel(): ComplainViewModel {
        return ViewModelProviders.of(this).get(ComplainViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every page result, from first load or from loading more, arrives through this observer,
        // so it must be registered before paging begins.
        viewModel.reasonList.observe(this, Observer { onPageSuccess(it) })
    }

    private var adapter: ReasonAdapter? = null
    private var createPage: PageWrapper<ComplainReasonBean>? = null

    override fun initView() {
        super.initView()
        adapter = ReasonAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // The empty view is installed on the adapter before paging is wired up, so a first page
        // with no reasons shows it.
        loadHelper?.emptyView("")?.let { adapter?.setEmptyView(it) }
        // Ties the adapter, the refresh container binding.sm and the page listener together; the
        // adapter is cast because the paging helper is typed on BaseQuickAdapter.
        createPage =
            createPage(adapter as BaseQuickAdapter<ComplainReasonBean, BaseViewHolder>,
                binding.sm,
                object : PageListener {
                    override fun onPage(index: Int, pageSize: Int) {
                        // The extra is mapped to the request's type: "0" becomes "1", and any
                        // other value, including a missing extra, becomes "2".
                        viewModel.complaintReasonList(
                            index,
                            pageSize,
                            if ("0" == intent.getStringExtra("complaintType")) "1" else "2"
                        )
                    }
                }, true)
        binding.rv?.adapter = adapter
        // The apply block is skipped when the tapped item or its id is null, so nothing opens for
        // a reason without an id.
        adapter?.setOnItemClickListener { a, view, i ->
            adapter?.getItem(i)?.id?.apply {

                // The raw complaintType extra is forwarded unmapped, with the reason id as this
                // and the complained-about id passed through from this screen's own extras.
                ComplainActivity.start(
                    this@ComplainReasonListActivity,
                    intent.getStringExtra("complaintType"),
                    this,
                    intent.getStringExtra("beComplaintId")
                )
            }
        }
        binding.notice.apply {
            click {
                ComplainNoticeActivity.start(this@ComplainReasonListActivity)
            }
        }
    }

    override fun getToolbarTitle(): String? {
        return "投诉"
    }

    companion object {
        /**
         * Both values are stored as extras that this screen reads later, for paging and for
         * forwarding to ComplainActivity.
         */
        fun start(c: Activity, complaintType: String, beComplaintId: String) {
            val intent = Intent(c, ComplainReasonListActivity::class.java)
            intent.putExtra("complaintType", complaintType)
            intent.putExtra("beComplaintId", beComplaintId)
            c.startActivity(intent)
        }
    }

}

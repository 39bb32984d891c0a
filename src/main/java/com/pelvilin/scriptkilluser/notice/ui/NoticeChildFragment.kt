/*
 * Shows one pageable list of notices, filtered by the type passed through newInstance. lazyInit
 * builds a shared request map and the adapter. The paging helper then calls onPage, which adds the
 * page number and size to that map and asks the view model to fetch. Results arrive through the
 * noticeList LiveData observed in initViewObservable, which passes them to onPageSuccess. Tapping
 * a row reports it as read and, on the dynamic list, opens its detail page.
 */
package com.pelvilin.scriptkilluser.notice.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentNoticeChildBinding
import com.pelvilin.scriptkilluser.dynamic.ui.DynamicDetailActivity
import com.pelvilin.scriptkilluser.notice.NoticeViewModel
import com.pelvilin.scriptkilluser.notice.adapter.NoticeAdapter
import com.pelvilin.scriptkilluser.notice.bean.NoticeBean

class NoticeChildFragment : BaseRecyclerFragment<NoticeBean, NoticeViewModel, FragmentNoticeChildBinding>() {

    var adapter: NoticeAdapter? = null
    private var createPage: PageWrapper<NoticeBean>? = null

    /**
     * Reused for every page request. The filter and sort keys set in lazyInit stay in it, and
     * onPage only overwrites pageNum and pageSize.
     */
    private val request = HashMap<String, String>()

    override fun initVariableId(): Int = 0

    override fun initViewModel(): NoticeViewModel = ViewModelProviders.of(this).get(NoticeViewModel::class.java)

    override fun lazyInit() {
        super.lazyInit()


        // A missing or blank type adds no messageType key, so requests then carry no type filter.
        if (!StringUtil.isNullOrWhiteSpace(arguments?.getString("type"))) {
            request["messageType"] = "" + arguments?.getString("type")
        }

        request["orderBy"] = "create_time"
        request["orderType"] = "2"



        adapter = NoticeAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(activity)
        loadHelper?.emptyView("抱歉！暂无相关结果")?.let { adapter?.setEmptyView(it) }


        // The listener is created after the filter keys are stored, so every fetch carries them. A
        // request for page 2 sends pageNum "2" alongside messageType, orderBy and orderType.
        createPage = createPage(adapter as BaseQuickAdapter<NoticeBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                request["pageNum"] = "" + page
                request["pageSize"] = "" + pageSize
                viewModel?.getNoticeList(request)
            }

        }, true)


        val divider = RecyclerViewDivider.with(activity!!)
                .color(ResUtils.getColor(R.color.color_divider_line))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                .build()
        divider.addTo(binding.rv)
        binding.rv?.adapter = adapter


        adapter?.addChildClickViewIds(R.id.stvCommit)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)

            // The read update and the navigation below run independently. The detail page opens
            // without waiting for this call to succeed.
            viewModel?.updateSingleToRead(item!!.id, object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    (adapter?.data
                            ?: throw NullPointerException()).forEach {
                        // Every loaded row with the tapped id is marked read locally, and the
                        // whole list is then redrawn.
                        if (it.id == item!!.id) {
                            it.status = "read"
                        }
                    }

                    adapter?.notifyDataSetChanged()
                }
            })


            //跳转到动态详情
            if (arguments?.getString("type") == "dynamic") {
                //动态信息
                DynamicDetailActivity.start(activity!!, item?.dataId ?: throw NullPointerException())
            }
        }


        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.getItem(position)

            when (view.id) {

            }

        }


    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.noticeList?.observe(this, Observer {
            onPageSuccess(it)
        })
    }


    companion object {
        /**
         * Stores the type in the fragment arguments, where lazyInit and the row click handler read
         * it back.
         */
        fun newInstance(type: String): NoticeChildFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = NoticeChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_notice_child
}

/*
 * Lets the user pick one of a merchant's rooms from a paged list and hands the chosen room back to
 * the launching activity. start passes the merchant id and launches with request code 11. initView
 * reads that id and builds one shared request map. It also wires the adapter, empty view and
 * paging helper. Each page request goes through viewModel.roomPageList, and the roomList observer
 * passes the returned page to onPageSuccess. Tapping a row returns that room under the "room"
 * extra with RESULT_OK.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.databinding.ActivitySelectRoomBinding
import com.pelvilin.scriptkilluser.game.GameViewModel
import com.pelvilin.scriptkilluser.game.adapter.SelectRoomListAdapter

/**
 * 选择房间
 */
class SelectRoomActivity : BaseRecyclerActivity<BusinessRoomBean, GameViewModel, ActivitySelectRoomBinding>() {
    companion object {
        /**
         * The caller must handle onActivityResult for request code 11; the chosen BusinessRoomBean
         * arrives under the "room" extra.
         */
        fun start(c: Activity, id: String) {
            val intent = Intent(c, SelectRoomActivity::class.java)
            intent.putExtra("id", id)
            c.startActivityForResult(intent, 11)
        }
    }

    private var createPage: PageWrapper<BusinessRoomBean>? = null

    private var adapter: SelectRoomListAdapter? = null

    private var merchantId = ""

    /**
     * One map is reused for every page request: the sort and merchant keys are set once, and
     * pageNum and pageSize are overwritten on each page.
     */
    private val request: HashMap<String, String> = hashMapOf()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_room
    }

    override fun initViewModel(): GameViewModel {
        return ViewModelProviders.of(this).get(GameViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getToolbarTitle(): String {
        return "选择房间"
    }

    override fun initView() {
        super.initView()
        // This is read before the request map is filled, because merchantId is the filter sent
        // with every page.
        merchantId = intent.getStringExtra("id")
        request["orderBy"] = "create_time"
        request["orderType"] = "2"
        request["merchantId"] = merchantId

        adapter = SelectRoomListAdapter()
        adapter?.setHasStableIds(true)
        val manager = LinearLayoutManager(this)
        binding.rv?.setHasFixedSize(true)
        binding.rv?.layoutManager = manager

        loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
            adapter?.setEmptyView(it)
        }

        // The listener only issues the request; results come back asynchronously through roomList
        // in initViewObservable. adapter!! relies on the assignment above.
        createPage = createPage(adapter!!, binding.sm, object : PageListener {
            override fun onPage(pageNum: Int, pageSize: Int) {
                request["pageNum"] = pageNum.toString() + ""
                request["pageSize"] = pageSize.toString() + ""
                viewModel?.roomPageList(request)
            }

        }, true)
        binding.rv?.adapter = adapter

        // A click on an index with no item does nothing; otherwise the room is returned and the
        // screen closes.
        adapter?.setOnItemClickListener { _, _, pos ->
            adapter?.getItem(pos)?.let {
                var intent = Intent()
                intent.putExtra("room", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is tied to this activity's lifecycle, so pages delivered after it is
        // destroyed are not applied.
        viewModel?.roomList?.observe(this, Observer<PageList<BusinessRoomBean>> {
            onPageSuccess(it)
        })
    }
}

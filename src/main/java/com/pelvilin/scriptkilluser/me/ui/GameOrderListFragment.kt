/*
 * Shows a paged list of the user's game orders, optionally filtered by a status string passed in
 * the fragment arguments. lazyInit fills a shared request map with filter and sort keys, builds
 * the adapter and a pager, and the pager's PageListener writes the page number into that map
 * before calling myGameList. Results do not return through that call; they arrive on the gameList
 * LiveData observed in initViewObservable and go to onPageSuccess. Tapping a row opens the game
 * details, and the stvCommit button opens a bottom popup whose submit sends a rating and text
 * through evaluate.
 */
package com.pelvilin.scriptkilluser.me.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.widget.LimitEditText
import com.pelvilin.app.uiframework.widget.StarBarView
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentGameOrderListBinding
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.ui.GameDetailsActivity
import com.pelvilin.scriptkilluser.me.MeViewModel
import com.pelvilin.scriptkilluser.me.adapter.GameOrderListAdapter
import com.pelvilin.scriptkilluser.me.bean.SaveCommitBean

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class GameOrderListFragment : BaseRecyclerFragment<GameBean,
        MeViewModel, FragmentGameOrderListBinding>() {

    companion object {
        /**
         * The status travels in the arguments Bundle rather than a field, so it is restored with
         * the fragment; an empty string means no status filter (see lazyInit).
         */
        fun newInstance(status: String): GameOrderListFragment {
            val arg = Bundle()
            arg.putString("status", status)
            return GameOrderListFragment().apply { arguments = arg }
        }
    }

    /**
     * One map reused for every page request: status and sort keys are set once in lazyInit, while
     * pageNum and pageSize are overwritten on each page, so all pages share the same filter.
     */
    private val request = HashMap<String, String>()
    var adapter: GameOrderListAdapter? = null
    private var createPage: PageWrapper<GameBean>? = null

    override fun initVariableId() = 0

    override fun getLayoutId() = R.layout.fragment_game_order_list

    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    override fun lazyInit() {
        super.lazyInit()

        // A blank status, as the first tab passes "", leaves the status key out entirely; the "" +
        // concatenation turns the nullable argument into a plain String.
        if (!StringUtil.isNullOrWhiteSpace(arguments?.getString("status"))) {
            request["status"] = "" + arguments?.getString("status")
        }
        request["orderBy"] = "create_time"
        request["orderType"] = "2"

        adapter = GameOrderListAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(activity)

        loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
            adapter?.setEmptyView(it)
        }
        createPage = createPage(adapter as BaseQuickAdapter<GameBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                // Each page callback overwrites the same keys, e.g. page 2 with size 10 gives
                // pageNum "2" and pageSize "10" before myGameList is called.
                request["pageNum"] = "" + page
                request["pageSize"] = "" + pageSize
                viewModel?.myGameList(request)
            }

        }, true)
        //分割线
        RecyclerViewDivider.with(activity!!)
                .color(ResUtils.getColor(R.color.color_divider_line))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                .build().addTo(binding.rv)

        binding.rv?.adapter = adapter

        // Only ids registered here make setOnItemChildClickListener fire, so without this line the
        // stvCommit button would do nothing.
        adapter?.addChildClickViewIds(R.id.stvCommit)

        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            GameDetailsActivity.start(activity!!, item?.id!!)
        }

        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.getItem(position)
            when (view.id) {
                R.id.stvCommit -> {
                    if (item != null) {
                        showCommitPop(item, position)
                    }
                }
            }
        }
    }

    /**
     * Hold the views of the most recently shown popup; they are looked up after show() and read
     * later when submit is clicked.
     */
    var limitEditText: LimitEditText? = null
    var starView: StarBarView? = null

    private fun showCommitPop(game: GameBean, pos: Int) {
        val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_commit)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
                        .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss())
                        .withClick(R.id.close, View.OnClickListener { }, true)
                        .withClick(com.torvavex.app.R.id.submit, View.OnClickListener {
                            // The star rating is a float truncated by toInt (4.5 becomes 4), and
                            // both views must have been found or the !! throws.
                            viewModel?.evaluate(game.id!!, SaveCommitBean(starView?.starRating!!.toInt(), limitEditText?.conentStr!!), object : RequestCallback<Any> {
                                override fun onSuccess(data: Any?, msg: String) {
                                    // Updates the bean in place and redraws only its row, avoiding
                                    // a reload of the page.
                                    game.isComment = true
                                    adapter?.notifyItemChanged(pos)
                                    loadHelper?.showSuccessToast("评价成功")
                                }
                            })
                        }, true)
                ).show()
        limitEditText = popup?.findViewById(R.id.let)
        starView = popup?.findViewById(R.id.star_view)
        limitEditText?.setPaddingLR()
        // Each new popup starts at a rating of 5.
        starView?.starRating = 5f
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every page response, first or later, goes through this observer to onPageSuccess from
        // the base class.
        viewModel?.gameList?.observe(this,
                Observer<PageList<GameBean>> { t -> onPageSuccess(t) })
    }

}

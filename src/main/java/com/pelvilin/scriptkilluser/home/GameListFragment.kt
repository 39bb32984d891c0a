/*
 * Shows a two-column, paged grid of games whose query lives in one shared request map. The tab
 * buttons, a category popup and incoming messages each rewrite parts of that map and then reload
 * from the first page. The paging callback adds the page number and size and asks the view model
 * for the list, using the logged-in call or the token-free call. Results come back through the
 * view model's homeGameList LiveData. Opening a game's details and choosing the "my" tab both pass
 * a login check first.
 */
package com.pelvilin.scriptkilluser.home

import android.os.Message
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.FragmentGameListBinding
import com.pelvilin.scriptkilluser.game.GameViewModel
import com.pelvilin.scriptkilluser.game.adapter.GameListAdapter
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.ui.GameDetailsActivity
import com.pelvilin.scriptkilluser.home.bean.QueryTypeBean
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.pelvilin.scriptkilluser.utils.LoginCheck
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.widget.QuickPopup

class GameListFragment : BaseRecyclerFragment<GameBean, GameViewModel, FragmentGameListBinding>() {
    /**
     * Only the first entry starts selected; resetFilter returns to that state and writes the first
     * entry's type as merchantCategory.
     */
    val listSort:ArrayList<QueryTypeBean> = arrayListOf(QueryTypeBean("不限","", true), QueryTypeBean("剧本杀","1", false), QueryTypeBean("密室逃脱","2", false))
    private var adapter: GameListAdapter? = null
    var createPage: PageWrapper<GameBean>? = null
    var pop: QuickPopup? =null
    /**
     * 0 全部
     * 1 附近
     * 2 我的
     */
    private var filterType = 0
    /**
     * Keys persist between requests: each handler overwrites only the keys it sets, so a
     * merchantCategory chosen in the popup stays until resetFilter or another choice replaces it.
     */
    private val request = HashMap<String, Any>()
    companion object {
        fun newInstance() = GameListFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_game_list

    override fun initVariableId(): Int = 0

    override fun initViewModel(): GameViewModel {
        return ViewModelProviders.of(this).get(GameViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // The listeners only act on later user input, so the default order keys written below are
        // in place before any request they trigger.
        initListener()
        request["orderBy"] = "g.create_time"
        request["orderType"] = "2"
        request["myAttention"] = false
        adapter = GameListAdapter()
        binding?.rv?.layoutManager = GridLayoutManager(activity, 2)
        loadHelper?.emptyView("抱歉！暂无相关结果")?.let { adapter?.setEmptyView(it) }
        // The paging callback reads the request map when it runs, so each loadPage(true) after a
        // filter change sends the current keys with fresh pageNum and pageSize.
        createPage = createPage(adapter as BaseQuickAdapter<GameBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(pageIndex: Int, pageSize: Int) {
                request["pageNum"] = "$pageIndex"
                request["pageSize"] = "$pageSize"
                // Logged-in users get myGameList; everyone else gets the token-free variant with
                // the same map.
                if(LoginCheck.check()){
                    viewModel?.myGameList(request)
                }else{
                    viewModel?.myGameListIgnoretoken(request)
                }
            }

        }, false)
        binding?.rv?.adapter = adapter
        // When checkBack fails, nothing opens; otherwise the tapped item's id is passed to the
        // details screen.
        adapter?.setOnItemClickListener { _, _, position ->
            if (LoginCheck.checkBack(activity!!)){
                GameDetailsActivity.start(activity!!, adapter?.getItem(position)?.id!!)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted list is handed to the base fragment's onPageSuccess.
        viewModel?.homeGameList?.observe(this, Observer {
            onPageSuccess(it)
        })
    }
    private fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_sort).click {
            // A new popup is built on every tap, anchored to ll_tab, with animation and dismissal
            // rules from config().
            pop = QuickPopupBuilder.with(this).contentView(R.layout.dialog_sort).config(config()).show(requireView().findViewById<RelativeLayout>(R.id.ll_tab))
            val view = pop?.findViewById<RecyclerView>(R.id.query_wait_rv)
            view?.layoutManager = LinearLayoutManager(activity)
            val sortAdapter = QuerySortAdapter()
            view?.adapter = sortAdapter
            sortAdapter.setNewData(listSort)
            // Choosing an entry closes the popup and leaves only that entry selected. It copies
            // the entry's name into tvSort and stores its type as merchantCategory, then reloads
            // from the first page.
            sortAdapter?.setOnItemClickListener { _, _, position ->
                pop?.dismiss()
                sortAdapter.data.forEachIndexed { i, any ->
                    (any as QueryTypeBean).isSelect = i == position
                    if (i == position) {
                        requireView().findViewById<TextView>(R.id.tvSort).text = any.name
                    }
                }
                requireView().findViewById<TextView>(R.id.tvSort).isSelected = true
                request["merchantCategory"] = listSort[position].type
                createPage?.loadPage(true)
            }
            // The arrow shows the folded icon while the popup is open and goes back to the
            // unfolded icon on any dismissal, whether by selection or by a tap outside.
            pop?.onDismissListener = object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    requireView().findViewById<ImageView>(R.id.arrow)
                        .setImageResource(R.mipmap.btn_tab_unflod)
                }

            }
            requireView().findViewById<ImageView>(R.id.arrow).setImageResource(R.mipmap.btn_tab_flod)
        }

        // Every tab change first clears sort and category, then records the tab in filterType and
        // myAttention, and lets checkLocation set the city keys and reload.
        requireView().findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener { _, i ->
            resetFilter()
            when (i) {
                R.id.rb1 -> {
                    filterType = 0
                    request["myAttention"] = false
                    checkLocation(false)
                }
                R.id.rb2 -> {
                    filterType = 1
                    request["myAttention"] = false
                    checkLocation(true)
                }
                R.id.rb3 -> {
                    // If the login check fails, the group goes back to rb1 when filterType is 0
                    // and to rb2 otherwise. That check fires this listener again and reapplies the
                    // chosen tab's filter.
                    if(LoginCheck.checkBack(activity!!)){
                        filterType = 2
                        request["myAttention"] = true
                        checkLocation(false)
                    }else{
                        requireView().findViewById<RadioGroup>(R.id.rg).clearCheck()
                        requireView().findViewById<RadioGroup>(R.id.rg).check(if(filterType==0) R.id.rb1 else R.id.rb2)
                    }

                }
            }
        }
    }

    /**
     * Restores the create_time order with orderType 2 and the first category, and shows the
     * unselected "全部类型" label.
     */
    private fun resetFilter() {
        request["orderBy"] = "g.create_time"
        request["orderType"] = "2"
        request["merchantCategory"] = listSort[0].type
        requireView().findViewById<TextView>(R.id.tvSort).text = "全部类型"
        requireView().findViewById<TextView>(R.id.tvSort).isSelected = false
        listSort.forEachIndexed { index, any ->
            any.isSelect=index == 0
        }
    }

    /**
     * The popup slides down from the top when shown and back up when dismissed, and its background
     * is aligned to the anchor's top edge.
     */
    fun config(): QuickPopupConfig {
        return QuickPopupConfig(
                ).withShowAnimation(
                    AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
                ).withDismissAnimation(
                    AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP)
                        .toDismiss()
                ).gravity(Gravity.BOTTOM)
            .alignBackground(true)
            //是否高斯模糊
            .blurBackground(false)
                    .alignBackgroundGravity(Gravity.TOP).outSideDismiss(true)  //是否点击外部消失
                    .outSideTouchable(false)                      //外部是否可点击
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when {
            // City and location updates keep filterType but clear sort and category and rebuild
            // the city keys. The tab counts as nearby only while rb2 is checked.
            msg?.what == R.id.notifySelectCity || msg?.what == R.id.locationSuccess -> {
                resetFilter()
                checkLocation(requireView().findViewById<RadioButton>(R.id.rb2)!!.isChecked)
            }
            // After paySuccess3 the list reloads from the first page with the keys unchanged.
            msg?.what == R.id.paySuccess3 -> {
                createPage?.loadPage(true)
            }
        }
    }

    /**
     * Sets cityCode, latitude and longitude from the tab and city, then reloads. Example: the
     * nearby tab (filterType 1, isSameCity true), with a located city code equal to cCode, sends
     * the located coordinates. The "my" tab always passes false, so it sends cCode with blank
     * coordinates. filterType 0 blanks all three in both branches, and every branch shows rb2.
     */
    private fun checkLocation(isSameCity: Boolean) {
        if (CodeHelper.getLocationCityInfo()?.ccode.equals(CodeHelper.cCode) && isSameCity) {
            if(filterType!=0) {
                requireView().findViewById<RadioButton>(R.id.rb2)!!.visible()
                request["cityCode"] = CodeHelper.getLocationCityInfo().ccode
                request["latitude"] = CodeHelper.getLocationCityInfo().latitude
                request["longitude"] = CodeHelper.getLocationCityInfo().longitude
            }else{
                requireView().findViewById<RadioButton>(R.id.rb2)!!.visible()
                request["cityCode"] = ""
                request["latitude"] = ""
                request["longitude"] = ""
            }
        } else {
            // Outside the located city, types 1 and 2 filter by the selected city code alone.
            // cCode must not be null here.
            if(filterType!=0) {
                requireView().findViewById<RadioButton>(R.id.rb2)!!.visible()
                request["cityCode"] = CodeHelper.cCode!!
                request["latitude"] = ""
                request["longitude"] = ""
            }else{
                requireView().findViewById<RadioButton>(R.id.rb2)!!.visible()
                request["cityCode"] = ""
                request["latitude"] = ""
                request["longitude"] = ""
            }
        }
        createPage?.loadPage(true)
    }
}

/*
 * Shows a paged, two-column feed of DynamicBean posts that the user can narrow by sort order, by
 * sex and by a three-way scope chosen in a radio group. Every filter lives in the shared request
 * map. The sort and sex popups, the radio group and the location messages in onResponse each write
 * their keys into it and then call createPage.loadPage(true). The pager's onPage callback adds the
 * page number and size and picks either the logged-in or the token-free view-model call.
 * initViewObservable feeds each returned PageList back through onPageSuccess and adjusts the list
 * padding.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pelvilin.scriptkilluser.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.databinding.FragmentDynamicListBinding
import com.pelvilin.scriptkilluser.dynamic.DynamicViewModel
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicBean
import com.pelvilin.scriptkilluser.dynamic.ui.DynamicDetailActivity
import com.pelvilin.scriptkilluser.game.adapter.DynamicListAdapter
import com.pelvilin.scriptkilluser.home.bean.QueryTypeBean
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity
import com.pelvilin.scriptkilluser.utils.CodeHelper
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.widget.QuickPopup

class DynamicListFragment : BaseRecyclerFragment<DynamicBean, DynamicViewModel, FragmentDynamicListBinding>() {

    companion object {
        fun newInstance(): DynamicListFragment = DynamicListFragment()
    }

    private var adapter: DynamicListAdapter? = null

    /**
     * Pager built in initView around the adapter and binding.sm; every filter handler calls
     * loadPage(true) on it after changing request.
     */
    var createPage: PageWrapper<DynamicBean>? = null

    /**
     * Options for the sort popup; each type is copied into request["orderBy"] and isSelect marks
     * the highlighted row. checkLocation adds a third "distance" entry only in same-city mode and
     * removes it otherwise, so the list holds 2 or 3 items.
     */
    val listSort = arrayListOf<QueryTypeBean>(
        QueryTypeBean("默认排序", "d.publish_time",true),
        QueryTypeBean("热度优先", "d.likes_num", false)
    )

    /**
     * Options for the sex popup; each type is copied into request["sex"], and the empty string of
     * the first entry is the same value resetFilter writes.
     */
    val listSex = arrayListOf<QueryTypeBean>(
        QueryTypeBean("不限", "", true),
        QueryTypeBean("男", "0", false),
        QueryTypeBean("女", "1", false)
    )

    /**
     * Last popup shown by either filter tab; while it is showing, taps on feed items do nothing.
     */
    var pop:QuickPopup ?=null

    /**
     * One map reused for every list request, so each filter overwrites only its own keys and
     * earlier choices persist until resetFilter or checkLocation rewrites them.
     */
    val request = hashMapOf<String, Any>()

    /**
     * Mirrors the checked scope button; checkLocation reads it to decide whether a city code is
     * sent, and the rb3 handler uses it to re-check the previous button.
     */
    private var filterType = 0   //0 全国 1同城 2朋友

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic_list
    }

    override fun initVariableId(): Int {
        return 0
    }


    override fun initViewModel(): DynamicViewModel = ViewModelProviders.of(this).get(DynamicViewModel::class.java)


    override fun initView() {
        super.initView()
        initListener()
        // Starting query values, the same ones resetFilter restores, plus myAttention false for
        // the unfiltered scope.
        request["orderBy"] = "d.publish_time"
        request["orderType"] = "2"
        request["myAttention"] = false
        request["sex"] = ""

        adapter = DynamicListAdapter()
        // Two columns; GAP_HANDLING_NONE keeps the manager from moving items around to close gaps
        // between columns of uneven height.
        val manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.rv?.let {
            it.layoutManager = manager
        }
        loadHelper?.emptyView("抱歉！暂无相关结果")?.let {
            adapter?.setEmptyView(it)

        }
        // Each page request writes page and rows as strings into the shared map, so the active
        // filters go along with every page.
        createPage = createPage(
            adapter as BaseQuickAdapter<DynamicBean, BaseViewHolder>,
            binding.sm,
            object : PageListener {
                override fun onPage(page: Int, rows: Int) {
                    request["pageNum"] = "$page"
                    request["pageSize"] = "$rows"
                    // A logged-in user gets the token call; everyone else gets the call that skips
                    // the token.
                    if (LoginCheck.check()) {
                        viewModel?.myDynamicList(request)
                    } else {
                        viewModel?.myDynamicListIgnoretoken(request)
                    }
                }
            }, false)

        binding.rv?.adapter = adapter


        // The tap is ignored while a filter popup is open; otherwise the post's id opens the
        // detail screen, and a null id throws at the !! operator.
        adapter?.setOnItemClickListener { a, view, i ->
            val item = adapter?.getItem(i)
            if (pop!=null && pop!!.isShowing) {

            } else {
                DynamicDetailActivity.start(activity!!,item?.id!!)
            }
        }

        // Only the avatar reports child clicks, so the handler below runs just for avatar taps.
        adapter?.addChildClickViewIds(com.torvavex.app.R.id.iv_head_pic)

        adapter?.setOnItemChildClickListener { a, view, i ->
            val item = adapter?.getItem(i)

            // After the login gate passes, the user's own avatar opens HomePageActivity with mode
            // 1 and anyone else's with mode 2, passing an empty id when userId is null.
            if (LoginCheck.checkBack(activity!!)){
                if (item?.userId == UserInfoUtils.userId)
                {
                    HomePageActivity.start(activity!!,1,item?.userId?:"")
                }else
                {
                    HomePageActivity.start(activity!!,2,item?.userId?:"")
                }
            }
        }
    }

    private fun initListener() {
        //排序
        requireView().findViewById<LinearLayout>(R.id.ll_sort).click {
            // Shows the shared popup layout below the tab bar with the slide animation from
            // config(); the sex tab repeats this same setup.
            pop =
                QuickPopupBuilder.with(this).contentView(R.layout.dialog_sort).config(config()).show(requireView().findViewById<RelativeLayout>(R.id.ll_tab))

            val rv = pop?.findViewById<RecyclerView?>(R.id.query_wait_rv)
            rv?.layoutManager = LinearLayoutManager(activity)
            val sortAdapter = QuerySortAdapter()
            rv?.adapter = sortAdapter

            sortAdapter?.setNewData(listSort)
            sortAdapter?.setOnItemClickListener { a, view, i ->
                pop?.dismiss()
                // Marks only the tapped row as selected and copies its name into the tab label.
                sortAdapter.data?.forEachIndexed { index, any ->
                    val item = any as QueryTypeBean
                    item?.isSelect = index == i

                    if (index == i) {

                        requireView().findViewById<TextView>(R.id.tvSort).text = item?.name
                    }
                }
                requireView().findViewById<TextView>(R.id.tvSort).isSelected = true
                // Index i points into listSort because that list was handed to the adapter, so the
                // row and the sort key always match.
                request["orderBy"] = listSort[i].type as String
                createPage?.loadPage(true)
            }

            // Restores the collapsed arrow whenever the popup closes by any route; the expanded
            // arrow is set right after the popup opens.
            pop?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    requireView().findViewById<ImageView>(R.id.arrow_sort).setImageResource(R.mipmap.btn_tab_unflod)
                }
            })
            requireView().findViewById<ImageView>(R.id.arrow_sort).setImageResource(R.mipmap.btn_tab_flod)
        }

        //性别
        requireView().findViewById<LinearLayout>(R.id.ll_Sex).click {
            pop =
                QuickPopupBuilder.with(this).contentView(R.layout.dialog_sort).config(config()).show(
                    requireView().findViewById<RelativeLayout>(R.id.ll_tab))
            val rv = pop?.findViewById<RecyclerView?>(R.id.query_wait_rv)
            rv?.layoutManager = LinearLayoutManager(activity)
            val roleAdapter = QuerySortAdapter()
            rv?.adapter = roleAdapter

            roleAdapter?.setNewData(listSex)
            roleAdapter?.setOnItemClickListener { a, view, i ->
                pop?.dismiss()

                // Same selection pass as the sort tab, applied to listSex and the tvSex label.
                roleAdapter.data?.forEachIndexed { index, any ->
                    val item = any as QueryTypeBean
                    item?.isSelect = index == i

                    if (index == i) {
                        requireView().findViewById<TextView>(R.id.tvSex).text = item?.name

                    }
                }
                requireView().findViewById<TextView>(R.id.tvSex).isSelected = true
                // Changes only the sex key; the sort order and scope already in request stay in
                // effect.
                request["sex"] = listSex[i].type as String
                createPage?.loadPage(true)
            }
            pop?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    requireView().findViewById<ImageView>(R.id.arrow_sex).setImageResource(R.mipmap.btn_tab_unflod)
                }
            })
            requireView().findViewById<ImageView>(R.id.arrow_sex).setImageResource(R.mipmap.btn_tab_flod)
        }

        // Any scope change first clears sort and sex, then sets the scope keys, and checkLocation
        // reloads the list.
        requireView().findViewById<RadioGroup>(R.id.rg).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                resetFilter()
                when(checkedId){
                    R.id.rb1->{
                        filterType = 0
                        request["myAttention"] = false
                        checkLocation(false)
                    }
                    com.torvavex.app.R.id.rb2->{
                        filterType = 1
                        request["myAttention"] = false
                        checkLocation(true)
                    }
                    R.id.rb3->{
                        // Following-only needs a login. If the login check fails, clearCheck fires
                        // this listener with -1, which matches no branch, and check() fires it
                        // again for rb1 when filterType is 0 or rb2 otherwise, so that scope is
                        // reset and reloaded.
                        if(LoginCheck.checkBack(activity!!))
                        {
                            filterType = 2
                            request["myAttention"] = true
                            checkLocation(false)
                        }else
                        {
                            requireView().findViewById<RadioGroup>(R.id.rg).clearCheck()
                            requireView().findViewById<RadioGroup>(R.id.rg).check(if(filterType == 0) R.id.rb1 else com.torvavex.app.R.id.rb2)
                        }
                    }
                }
            }

        })
    }

    /**
     * Restores the sort and sex defaults in request, the labels and both option lists;
     * myAttention, the city keys and the page keys are left unchanged.
     */
    private fun resetFilter() {
        request["orderBy"] = "d.publish_time"
        request["orderType"] = "2"
        request["sex"] = ""
        requireView().findViewById<TextView>(R.id.tvSort).text = "全部类型"
        requireView().findViewById<TextView>(R.id.tvSex).text = "不限"
        requireView().findViewById<TextView>(R.id.tvSex).isSelected = false
        requireView().findViewById<TextView>(R.id.tvSort).isSelected = false
        listSex.forEachIndexed { index, any ->
            any.isSelect = index == 0
        }
        listSort.forEachIndexed { index, any ->
            any.isSelect = index == 0
        }
    }

    /**
     * Popup slides down from the top on show, slides back up on dismiss, and closes on an outside
     * tap.
     */
    fun config(): QuickPopupConfig {
        return QuickPopupConfig()
            .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow())
            .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss())
            .gravity(Gravity.BOTTOM)
            .alignBackground(true)
            .blurBackground(false)
            .alignBackgroundGravity(Gravity.TOP)
            .outSideDismiss(true) //点击外部消失
            .outSideTouchable(false) //外部背景不可触摸
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //注册UI事件
        viewModel?.let {
            // An empty page clears the padding; any other result, including null records, gets a
            // 10dp padding on the left, top and right.
            it.dynamicList?.observe(this, Observer<PageList<DynamicBean>> {
                 onPageSuccess(it)
                if(it.records!=null && it.records!!.size==0)
                {
                    requireView().findViewById<RecyclerView>(R.id.rv).setPadding(0,0,0,0)
                }else{
                    requireView().findViewById<RecyclerView>(R.id.rv).setPadding(ResUtils.getDimensionPixelSize(R.dimen.dp_10),ResUtils.getDimensionPixelSize(R.dimen.dp_10),ResUtils.getDimensionPixelSize(R.dimen.dp_10),0)
                }

            })
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when{

            // After a city change or a new location fix, filters are reset and the scope is
            // rebuilt, treating the same-city case as active only if rb2 is checked.
            msg?.what == R.id.notifySelectCity|| msg?.what == R.id.locationSuccess -> {
                resetFilter()
                checkLocation(requireView().findViewById<RadioButton>(R.id.rb2).isChecked)
            }
            // Message 30001 only removes the list padding.
            msg?.what == 30001 -> {
                requireView().findViewById<RecyclerView>(R.id.rv).setPadding(0,0,0,0)
            }
        }
    }

    /**
     * Same-city mode needs both isSameCity and a located city code equal to CodeHelper.cCode. For
     * example, with a located city code "A", a selected code "A" and rb2 chosen (filterType 1),
     * the request gets "A" plus the latitude and longitude, and the distance sort option is added.
     * In every other case, scopes 1 and 2 send only cCode with empty coordinates, while scope 0
     * sends three empty strings.
     */
    private fun checkLocation(isSameCity:Boolean) {
        if (CodeHelper.getLocationCityInfo()?.ccode == CodeHelper.cCode && isSameCity)//同城
        {
            if(filterType != 0) {
                request["cityCode"] =
                    CodeHelper.getLocationCityInfo()?.ccode as String
                request["latitude"] =
                    CodeHelper.getLocationCityInfo()?.latitude as String
                request["longitude"] =
                    CodeHelper.getLocationCityInfo()?.longitude as String
            }else{
                request["cityCode"] ="" as String
                request["latitude"] = "" as String
                request["longitude"] = "" as String
            }

            // The size check keeps repeated calls from adding the distance option twice.
            if(listSort.size<3){
                listSort.add(QueryTypeBean("距离优先", "distance", false))
            }
            adapter?.isSameCity(true)
            requireView().findViewById<RadioButton>(R.id.rb2).visible()
        } else {
            if(filterType != 0) {
                request["cityCode"] =
                    CodeHelper.cCode!!
                request["latitude"] =
                    "" as String
                request["longitude"] =
                    "" as String
            }else{
                request["cityCode"] =
                    "" as String
                request["latitude"] =
                    "" as String
                request["longitude"] =
                    "" as String
            }

            // Index 2 is the distance option, so this drops it whenever the list is not in
            // same-city mode.
            if(listSort.size>2){
                listSort.removeAt(2)
            }
            adapter?.isSameCity(false)
            requireView().findViewById<RadioButton>(R.id.rb2).visible()

        }
        // Every path through this method ends with a reload, so each caller's filter change takes
        // effect right away.
        createPage?.loadPage(true)
    }
}

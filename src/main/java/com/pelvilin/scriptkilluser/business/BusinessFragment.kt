/*
 * Shows a paged list of merchants, filtered by two pieces of fragment state: recommend or nearby,
 * and a type label picked from a drop-down popup. The radio group and the popup each change that
 * state, update the tv_type label and call autoRefresh on the refresh layout sm. The page listener
 * given to createPage reads the state to build each getMerchantList request. Results come back
 * through the view model's businessList LiveData and go to onPageSuccess. checkLocation runs on
 * resume and on the notifySelectCity message, and hides the nearby option when the city codes
 * differ.
 */
package com.pelvilin.scriptkilluser.business

import android.graphics.Color
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.zhouwei.library.CustomPopWindow
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.adapter.BusinessAdapter
import com.pelvilin.scriptkilluser.business.bean.BusinessBean
import com.pelvilin.scriptkilluser.databinding.FragmentBusinessBinding
import com.pelvilin.scriptkilluser.utils.CodeHelper

class BusinessFragment : BaseRecyclerFragment<BusinessBean, BusinessViewModel, FragmentBusinessBinding>() {

    private var adapter: BusinessAdapter? = null

    /**
     * Holds "recommend" or "nearby". The page listener only compares it with "recommend", so any
     * other value requests the non-recommended list.
     */
    private var recommend_or_nearby = "recommend"

    /**
     * Current type label. It is also the text shown in tv_type, and onPage and handleLogic match
     * it by exact string, so the same literals must be used in every place.
     */
    private var select_type = "全部类型"
    override fun getLayoutId(): Int = R.layout.fragment_business

    override fun initVariableId(): Int = 0

    private var createPage: PageWrapper<BusinessBean>? = null

    override fun initViewModel(): BusinessViewModel = ViewModelProviders.of(this).get(BusinessViewModel::class.java)

    override fun initView() {
        super.initView()
        binding.title.click {
            BusinessSearchActivity.start(activity!!)
        }
        // Either radio choice resets the type filter to the default label and clears the selected
        // state of tv_type before refreshing, so each switch starts unfiltered.
        binding.rg?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_nearby -> {
                        recommend_or_nearby = "nearby"
                        select_type = "全部类型"
                        requireView().findViewById<TextView>(R.id.tv_type).isSelected=false
                        requireView().findViewById<TextView>(R.id.tv_type).setText(select_type)
                        binding.sm?.autoRefresh()
                    }
                    R.id.rb_recommend -> {
                        recommend_or_nearby = "recommend"
                        select_type = "全部类型"
                        requireView().findViewById<TextView>(R.id.tv_type).isSelected=false
                        requireView().findViewById<TextView>(R.id.tv_type).setText(select_type)
                        binding.sm?.autoRefresh()
                    }
                }
            }
        })
        // A new popup is built on every tap. The arrow shows the folded image while the popup is
        // open and is set back in the dismiss listener. handleLogic wires the option clicks before
        // showAsDropDown anchors the popup under rlTop.
        binding.llFilter.click {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_business_filter, null)
            val win = CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnDissmissListener{
                        binding.arrowSex.setImageResource(R.mipmap.btn_tab_unflod)
                    }
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create()
            handleLogic(contentView, win)
            binding.arrowSex.setImageResource(R.mipmap.btn_tab_flod)
            win.showAsDropDown(binding.rlTop, 0, 0)

        }




        adapter = BusinessAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(activity)
        // The empty view is set only when loadHelper exists and returns one.
        loadHelper?.emptyView("")?.let {
            adapter?.setEmptyView(it)
        }
        // The adapter is cast to the BaseQuickAdapter type that createPage expects. The listener
        // below is where every page request is built from the current filter state.
        createPage = createPage(
                adapter as BaseQuickAdapter<BusinessBean, BaseViewHolder>,
                binding.sm,
                object : PageListener {
                    override fun onPage(page: Int, pageSize: Int) {
                        // Maps the label to a type id. "剧本杀" gives "1" and "密室逃脱" gives "2".
                        // "全部类型", or any other label, leaves the id empty. For example, after
                        // tapping tv_secret, page 2 is requested with type id "2".
                        var select_type_id=""
                        if (select_type.equals("剧本杀"))
                            select_type_id="1"
                        else if (select_type.equals("密室逃脱"))
                            select_type_id="2"
                        // The boolean argument is true only when recommend_or_nearby equals
                        // "recommend". The other fixed arguments are the same for every page.
                        viewModel?.getMerchantList(false, 1, page, pageSize, "", recommend_or_nearby.equals("recommend"), select_type_id)
                    }
                },
                true
        )

        activity?.let {
            RecyclerViewDivider.with(it)
                    .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                    .color(ResUtils.getColor(R.color.color_divider_line))
                    .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                    .build().addTo(binding.rv)
        }

        binding.rv?.adapter = adapter
        adapter?.setOnItemClickListener(object : BusinessAdapter.OnItemClickListener {
            override fun itemClick(position: Int, good: BusinessBean) {
                BusinessDetailActivity.start(activity!!, good.id)
            }

        })

    }

    /**
     * Gets a freshly inflated popup layout on each call. It first paints all three options in the
     * default color, then highlights the one whose label equals select_type, so the popup shows
     * the current filter.
     */
    internal fun handleLogic(contentView: View,popWindow: CustomPopWindow?) {
        val tvAll = contentView.findViewById<TextView>(R.id.tv_all)
        val tvScript = contentView.findViewById<TextView>(R.id.tv_script)
        val tvSecret = contentView.findViewById<TextView>(R.id.tv_secret)

        activity?.resources?.let { tvAll.setTextColor(it.getColor(R.color.color_333333)) }
        activity?.resources?.let { tvScript.setTextColor(it.getColor(R.color.color_333333)) }
        activity?.resources?.let { tvSecret.setTextColor(it.getColor(R.color.color_333333)) }

        if (select_type.equals("全部类型"))
            tvAll.setTextColor(Color.parseColor("#fff86f99"))
        else if (select_type.equals("剧本杀"))
            tvScript.setTextColor(Color.parseColor("#fff86f99"))
        else if (select_type.equals("密室逃脱"))
            tvSecret.setTextColor(Color.parseColor("#fff86f99"))


        // One listener is shared by all options, and each click dismisses the popup first.
        // Choosing a type stores its label, marks tv_type as selected with that text and triggers
        // a refresh. Tapping view_other only dismisses the popup.
        val listener = View.OnClickListener { v ->
            popWindow?.dissmiss()
            when (v.id) {
                R.id.tv_all -> {
                    select_type="全部类型"
                    requireView().findViewById<TextView>(R.id.tv_type).isSelected=true
                    requireView().findViewById<TextView>(R.id.tv_type).setText(select_type)
                    binding.sm?.autoRefresh()
                }
                R.id.tv_script -> {
                    select_type="剧本杀"
                    requireView().findViewById<TextView>(R.id.tv_type).isSelected=true
                    requireView().findViewById<TextView>(R.id.tv_type).setText(select_type)
                    binding.sm?.autoRefresh()
                }

                R.id.tv_secret -> {
                    select_type="密室逃脱"
                    requireView().findViewById<TextView>(R.id.tv_type).isSelected=true
                    requireView().findViewById<TextView>(R.id.tv_type).setText(select_type)
                    binding.sm?.autoRefresh()
                }
                R.id.view_other -> {
                    popWindow?.dissmiss()

                }

            }
        }
        tvAll.setOnClickListener(listener)
        tvScript.setOnClickListener(listener)
        tvSecret.setOnClickListener(listener)
        contentView.findViewById<View>(R.id.view_other).setOnClickListener(listener)
    }

    /**
     * Each page list posted to businessList is passed to onPageSuccess, which delivers the results
     * of the requests made in onPage.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.businessList?.observe(this, Observer<PageList<BusinessBean>>(
                fun(t: PageList<BusinessBean>) {
                    onPageSuccess(t)
                }
        ))
    }

    /**
     * When a notifySelectCity message arrives, the nearby option is checked again against the city
     * codes.
     */
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg != null) {
            when (msg.what) {
                R.id.notifySelectCity -> {
                    checkLocation()
                }
            }
        }
    }

    /**
     * Runs the city check each time the fragment returns to the foreground, so the nearby option
     * matches the current codes.
     */
    override fun onResume() {
        super.onResume()
        checkLocation()
    }


    /**
     * If the location info is null, its code is null, and Kotlin's nullable equals counts that as
     * a match only when cCode is also null.
     */
    fun checkLocation(){
        // Nearby is only offered when the selected city is the located city
        if (CodeHelper.getLocationCityInfo()?.ccode.equals(CodeHelper.cCode)){
            binding.rbNearby?.visibility = View.VISIBLE
        }else{
            // When the codes differ, nearby is hidden and recommend is forced. If rbRecommend was
            // not already checked, checking it fires the radio listener's recommend branch, which
            // resets the type filter and refreshes the list.
            binding.rbNearby?.visibility = View.GONE
            recommend_or_nearby = "recommend"
            binding.rbRecommend.isChecked = true
        }
    }


    companion object {
        fun newInstance() = BusinessFragment()
    }
}

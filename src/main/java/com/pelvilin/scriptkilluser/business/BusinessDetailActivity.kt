/*
 * Shows one merchant's detail page. It reads the merchant id from the launching intent and asks
 * the view model to load that merchant's detail. Each value that arrives fills in the header text,
 * a banner of door images, and three lists for scripts, rooms and games. The three adapters are
 * created in initView, and the observer in initViewObservable replaces their data. A login check
 * gates the collect button and every item tap. Taps open the script detail screen, the game
 * creation screen or the game detail screen.
 */
package com.pelvilin.scriptkilluser.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.adapter.BusinessGameAdapter
import com.pelvilin.scriptkilluser.business.adapter.BusinessRoomAdapter
import com.pelvilin.scriptkilluser.business.adapter.BusinessScriptAdapter
import com.pelvilin.scriptkilluser.business.adapter.NumIndicator
import com.pelvilin.scriptkilluser.business.bean.BusinessGameBean
import com.pelvilin.scriptkilluser.business.bean.BusinessScriptBean
import com.pelvilin.scriptkilluser.databinding.ActivityBusinessDetailBinding
import com.pelvilin.scriptkilluser.game.ui.CreateGameActivity
import com.pelvilin.scriptkilluser.game.ui.GameDetailsActivity
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.dynamic.adapter.DynamicBannerAdapter as BannerImageAdapter
import com.youth.banner.config.IndicatorConfig

import java.util.ArrayList
import java.util.HashMap

class BusinessDetailActivity :BaseActivity<BusinessViewModel, ActivityBusinessDetailBinding>() {



    /**
     * Created once in initView and refilled by the observer. It is nullable, so every use goes
     * through a safe call.
     */
    private var adapterScript: BusinessScriptAdapter? = null

    /**
     * Holds the merchant's rooms. The observer also copies the merchant's operating status onto
     * it.
     */
    private var adapterRoom: BusinessRoomAdapter? = null

    /**
     * Holds the merchant's games, shown in a two-column grid.
     */
    private var adapterGame: BusinessGameAdapter? = null

    private val request = HashMap<String, String>()


    override fun initView() {
        super.initView()

        // Only action 2 is handled. Any other action from the title bar is ignored.
        binding.title.setListener { view, action, extra ->
            when (action) {
                // left button of the title bar closes the page
                2 -> {
                    finish()
                }
            }
        }
        // When the login check passes, this sends a collect request for the intent's id. The icon
        // and label are not changed here; the observer sets them from attentionStatus.
        binding.title.rightCustomView.click {
            if (LoginCheck.checkBack(this@BusinessDetailActivity)) {
                viewModel.collectMerchant(intent.getStringExtra("id"))
            }
        }

        // Raising maxLines to 1000 lifts the two-state limit and hides the button. The next detail
        // value runs the ellipsis check again and can show the button again.
        binding.llShowall.click{
            binding.tvIntroduction?.maxLines= 1000
            binding.llShowall?.visibility = View.GONE
        }

        adapterScript = BusinessScriptAdapter()
        adapterScript?.setHasStableIds(true)
        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        // The script row gets a white 10dp divider, inset by 15dp and 0.
        val divider =
            RecyclerViewDivider.with(this)
                .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                .color(ResUtils.getColor(R.color.white))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_10))
                .build()
        divider.addTo(binding.rvScript)

        binding.rvScript?.setHasFixedSize(true)
        binding.rvScript?.layoutManager = linearLayoutManager
        // The adapter shows this view whenever its list is empty.
        val emptyView = loadHelper?.emptyView("抱歉！暂无相关结果")
        emptyView?.let { it ->
            adapterScript?.setEmptyView(it)
        }
        binding.rvScript?.adapter = adapterScript
        // A script tap opens the script detail with the bean's id, but only after the login check
        // passes.
        adapterScript?.setOnItemClickListener(object : BusinessScriptAdapter.OnItemClickListener{
            override fun itemClick(position: Int, bean: BusinessScriptBean) {
                if (LoginCheck.checkBack(this@BusinessDetailActivity)) {
                    ScriptDetailActivity.start(this@BusinessDetailActivity,bean.id)
                }

            }
        })



        adapterRoom = BusinessRoomAdapter()
        adapterRoom?.setHasStableIds(true)
        // A room tap needs a passed login check and a loaded detail whose operatingStatus equals
        // "on". A null status compares as not equal, so the tap does nothing. If id, merchantName
        // or the item is null, the !! operators throw.
        adapterRoom?.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (LoginCheck.checkBack(this@BusinessDetailActivity)) {
                    val item = adapterRoom?.getItem(position)
                    // rooms can only be booked while the merchant is open
                    if (viewModel?.businessDetail?.value?.operatingStatus.equals("on")){
                        CreateGameActivity.start(
                            this@BusinessDetailActivity,
                            viewModel?.businessDetail?.value?.id!!,
                            viewModel?.businessDetail?.value?.merchantName!!,
                            item!!
                        )
                    }

                }

            }

        })


        adapterGame = BusinessGameAdapter()
        adapterGame?.setHasStableIds(true)
        adapterGame?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (LoginCheck.checkBack(this@BusinessDetailActivity)) {
                    val item: BusinessGameBean? = adapterGame?.getItem(position)
                    // If there is no item at this position, item?.id!! throws a
                    // NullPointerException.
                    GameDetailsActivity.start(this@BusinessDetailActivity,item?.id!!)
                }

            }

        })

        // This returns null if the activity was launched without an "id" extra. The start helper
        // always puts one.
        viewModel?.getBusinessDetail(intent.getStringExtra("id"))
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Runs for every detail value and rebuilds the whole page. For the room and game lists it
        // reassigns the layout manager, the empty view and the adapter each time.
        viewModel?.businessDetail?.observe(this,
            { data ->

            binding.tvName?.setText(data.merchantName)
                // Hidden when minPrice is null or empty. For example, minPrice "88" is shown as
                // "¥88/人".
                if (TextUtils.isEmpty(data.minPrice)) {
                    binding.tvPrice?.visibility = View.GONE
                    } else {
                    binding.tvPrice?.visibility = View.VISIBLE
                    binding.tvPrice?.setText("¥"+data.minPrice+"/人")
                    }

                // A time range is shown only when both ends are present. For example, "10:00" and
                // "22:00" give "10:00-22:00" after the prefix. Otherwise the text falls back to
                // the "none" label.
                if (!TextUtils.isEmpty(data.openTime) && !TextUtils.isEmpty(data.closeTime)) {
                    binding.tvOpenTime?.setText("营业时间："+data.openTime+"-"+data.closeTime)
                } else {
                    binding.tvOpenTime?.setText("营业时间：暂无")
                }

                // If categoryName is missing, the label is derived from categoryNo. A value of "1"
                // gives the first label. Any other value, including null, gives the second.
                if (!TextUtils.isEmpty(data.categoryName)) {
                    binding.tvCategory?.setText(data.categoryName)
                } else {
                    if (data.categoryNo.equals("1")) {
                        binding.tvCategory?.setText("密室逃脱")
                    }else{
                        binding.tvCategory?.setText("剧本杀")
                    }

                }
                binding.tvPosition?.setText(data.address)
                binding.tvIntroduction?.setText(data.introduction)

                // show the "show all" button only when the introduction is truncated
                binding.tvIntroduction.post {
                // The post runs after the text is laid out, so getLayout can return a layout. If
                // it returns null, the count is treated as 0 and the button stays hidden. The
                // button is shown when line index 1 has ellipsized characters.
                if((binding.tvIntroduction.getLayout()?.getEllipsisCount(1) ?: 0)>0) {
                    binding.llShowall?.setVisibility(View.VISIBLE)
                } else {
                    binding.llShowall?.setVisibility(View.GONE)
                }
                }

                // Only the exact value "attention" selects the filled icon and the collected
                // label. Any other value selects the plain icon and the collect label.
                if (data.attentionStatus.equals("attention")){
                    (binding.title.rightCustomView.findViewById<ImageView>(R.id.iv_collect)).setImageResource(R.mipmap.ic_detil_like_pre)
                    (binding.title.rightCustomView.findViewById<TextView>(R.id.tv_collect_state)).setText("已收藏")
                }else{
                    (binding.title.rightCustomView.findViewById<ImageView>(R.id.iv_collect)).setImageResource(R.mipmap.ic_detil_like)
                    (binding.title.rightCustomView.findViewById<TextView>(R.id.tv_collect_state)).setText("收藏")
                }

                // Door image URLs are kept in their original order. An empty doors list gives the
                // banner no images.
                val imagesList: MutableList<String> = ArrayList()
                data.doors.forEach { it ->
                    imagesList.add(it.url)

                }

                val adapter = BannerImageAdapter(imagesList)
                // The banner's lifecycle observer, adapter and indicator are set again on every
                // update. The indicator sits at the right with margins of 24dp right and 8dp
                // bottom, and the banner corners are rounded by 8dp.
                binding.banner?.addBannerLifecycleObserver(this)
                   ?.setAdapter(adapter)
                   ?.setIndicator(NumIndicator(this))
                   ?.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                   ?.setIndicatorMargins(
                       IndicatorConfig.Margins(
                           0,
                           0,
                           ScreenUtils.dp2PxInt(this, 24f),
                           ScreenUtils.dp2PxInt(this, 8f)
                       )
                   )
                   ?.setBannerRound(ScreenUtils.dp2Px(this, 8f))
                   ?.setBannerGalleryEffect(
                       10,
                       10,
                       6,
                       1f
                   )

                // setList replaces the whole script list. Passing an empty list makes the empty
                // view appear.
                adapterScript?.setList(data.scripts)
                adapterScript?.notifyDataSetChanged()


                binding.rvRoom?.setHasFixedSize(true)
                binding.rvRoom?.layoutManager = LinearLayoutManager(this)
                val emptyView = loadHelper?.emptyView("抱歉！暂无相关结果")
                emptyView?.let { it ->
                    adapterRoom?.setEmptyView(it)
                }
                binding.rvRoom?.adapter = adapterRoom

                // The status is assigned before setList, so the new rows bind against the current
                // operating status.
                adapterRoom?.operatingStatus = data.operatingStatus

                adapterRoom?.setList(data.rooms)
                adapterRoom?.notifyDataSetChanged()


                binding.rvGame?.setHasFixedSize(true)
                // Games are laid out in two columns.
                binding.rvGame?.layoutManager = GridLayoutManager(this,2)
                val emptyViewGame = loadHelper?.emptyView("抱歉！暂无相关结果")
                emptyViewGame?.let { it ->
                    adapterGame?.setEmptyView(it)
                }
                binding.rvGame?.adapter = adapterGame

                adapterGame?.setList(data.games)
                adapterGame?.notifyDataSetChanged()

            })

    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {

          return R.layout.activity_business_detail
    }

    override fun initVariableId(): Int {
        return 0
    }


    companion object {
        /**
         * Puts the merchant id under the "id" key. initView reads that key both for the detail
         * request and for collect requests.
         */
        fun start(c : Activity,id : String) {
            val intent = Intent(c, BusinessDetailActivity::class.java)
                .putExtra("id",id)
            c.startActivity(intent)
        }
    }



}

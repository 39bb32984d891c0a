/*
 * Binds each BusinessGameBean into an item_business_game row with cover, title, unit price,
 * formatted start time and headcount, plus a horizontal nested list of members.
 */
package com.pelvilin.scriptkilluser.business.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessGameBean
import com.pelvilin.scriptkilluser.databinding.ItemBusinessGameBinding
import com.pelvilin.scriptkilluser.game.adapter.GamePersonHorizontalListAdapter
import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage

class BusinessGameAdapter :
    BaseQuickAdapter<BusinessGameBean, BaseDataBindingHolder<ItemBusinessGameBinding>>(R.layout.item_business_game) {

    // 数据加载
    override fun convert(
        helper: BaseDataBindingHolder<ItemBusinessGameBinding>,
        item: BusinessGameBean
    ) {
        val binding = helper.getDataBinding()
        binding?.cover?.let {
            it.loadRoundCornerImage(
                context,
                item.cover,
                ScreenUtils.dp2Px(context, 8F)!!.toInt()
            )
        }
        binding?.tvTitle?.setText(item.title)
        binding?.tvMoney?.setText("¥" + item.unitPrice)
        // An empty or null start time shows blank instead of being passed to DateUtil.format;
        // otherwise it is shown as month, day, hour and minute.
        binding?.tvDate?.setText(if (TextUtils.isEmpty(item.startTime)) "" else DateUtil.format(item.startTime, "MM月dd日 HH:mm"))
        // Headcount reads current over total, so currPeopleNum 3 and peopleNum 6 give "3/6".
        binding?.tvPeople?.setText("${item.currPeopleNum}/${item.peopleNum}")
        // A new layout manager and member adapter are created on every bind, so a recycled row
        // never keeps the previous game's members.
        binding?.pRv?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val personListAdapter = GamePersonHorizontalListAdapter()
        binding?.pRv?.adapter = personListAdapter
        // setList replaces the nested adapter's data with this game's members.
        personListAdapter.setList(item.members)


    }
}

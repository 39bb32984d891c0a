/*
 * Binds one game card per GameBean: rounded cover, title, price, city, start time and head count,
 * plus a nested horizontal avatar list that is rebuilt on every bind.
 */
package com.pelvilin.scriptkilluser.game.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemGameBinding
import com.pelvilin.scriptkilluser.game.bean.GameBean
import me.bzcoder.easyglide.EasyGlide

class GameListAdapter : BaseQuickAdapter<GameBean, BaseDataBindingHolder<ItemGameBinding>>(R.layout.item_game) {
    override fun convert(helper: BaseDataBindingHolder<ItemGameBinding>, item: GameBean) {
        val dataBinding = helper.dataBinding
        dataBinding?.cover?.let {
            with(EasyGlide) {
                it.loadRoundCornerImage(
                    context, item.cover, ScreenUtils.dp2Px(context, 8f)
                        .toInt()
                )
            }
        }
        dataBinding?.tvTitle?.text = item.title
        dataBinding?.tvMoney?.text = "¥" + item.unitPrice
        dataBinding?.tvCityName?.text = item.city
        // TextUtils.isEmpty is true for null as well as for an empty string, so the !! below only
        // runs on a non-empty startTime; a missing time shows an empty label.
        dataBinding?.tvDate?.text = if (TextUtils.isEmpty(item.startTime)) "" else DateUtil.format(
            item.startTime!!,
            "MM月dd日 HH:mm"
        )
        // Shows joined over capacity, e.g. currPeopleNum 3 and peopleNum 6 give 3/6.
        dataBinding?.tvPeople?.text = item.currPeopleNum.toString() + "/" + item.peopleNum
        // A new LayoutManager and adapter are created on each bind, so a recycled holder never
        // keeps the previous item's member list.
        dataBinding?.pRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = GamePersonHorizontalListAdapter()
        dataBinding?.pRv?.adapter = adapter
        adapter.setList(item.members)
    }
}

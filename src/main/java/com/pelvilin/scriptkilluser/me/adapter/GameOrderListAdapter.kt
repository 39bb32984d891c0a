/*
 * Binds each game order (GameBean) into an item_order row: rounded cover image, text fields, a
 * status label, a nested horizontal member list and a comment bar. The comment bar is shown only
 * for completed orders not yet commented on.
 */
package com.pelvilin.scriptkilluser.me.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemOrderBinding
import com.pelvilin.scriptkilluser.game.adapter.GamePersonHorizontalListAdapter
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.bean.GameStatusUtil

import me.bzcoder.easyglide.EasyGlide

class GameOrderListAdapter :
    BaseQuickAdapter<GameBean, BaseDataBindingHolder<ItemOrderBinding>>(R.layout.item_order) {

    override fun convert(
        helper: BaseDataBindingHolder<ItemOrderBinding>,
        item: GameBean
    ) {

        // dataBinding may be null, and every later access goes through ?., so a missing binding
        // leaves the row's views untouched.
        val binding = helper.dataBinding

        binding?.ivPic?.let { view ->
            with(EasyGlide) {
                // The 4 dp corner radius is converted to pixels for the screen density before it
                // reaches the image loader.
                view.loadRoundCornerImage(
                    context,
                    item.cover,
                    ScreenUtils.dp2Px(context, 4f).toInt()
                )
            }
        }
        binding?.tvName?.text = item.title
        binding?.tvDate?.text = item.startTime
        binding?.shopName?.text = item.merchantName
        binding?.tvAddress?.text = item.address
        binding?.tvPeople?.text = "共" + item.currPeopleNum + "/" + item.peopleNum + "人参与"
        binding?.tvPrice?.text = "¥" + item.unitPrice + "/人"
        // status must be non-null here; a null status throws before the member list and comment
        // bar are bound.
        binding?.tvStatus?.text = GameStatusUtil.getStatusDes(item.status!!)


        // Each bind builds a fresh layout manager and member adapter, so a recycled row never
        // shows the previous order's members.
        binding?.rvPlayer?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = GamePersonHorizontalListAdapter()
        binding?.rvPlayer?.adapter = adapter
        adapter.setList(item.members)


        // isComment must be exactly false; a null isComment hides the bar just like true.
        if (item.status == "complete" && item.isComment == false) {
            // 未评价
            binding?.llCommit?.visible()

        } else {
            binding?.llCommit?.gone()
        }

        //已评价
        if ("evaluated" == item.status) {
            binding?.llCommit?.gone()
        }
    }


}

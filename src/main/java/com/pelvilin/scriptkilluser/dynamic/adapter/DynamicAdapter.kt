/*
 * Draws the user's own dynamic posts as a timeline. Each row holds a year header, a date, a title
 * and a three-column grid of media from a nested MyDynamicMediaAdapter. The year header compares
 * each post with the one before it in data. So posts must be ordered with the same year next to
 * each other, or the header shows up more than once. Taps on the row and taps on any media cell
 * both reach the single OnItemClickListener, with the row's position and bean.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemMyDynamicBinding
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicItemMedia
import com.pelvilin.scriptkilluser.dynamic.bean.MyDynamicBean
import com.pelvilin.scriptkilluser.utils.DateUtils

class DynamicAdapter : BaseQuickAdapter<MyDynamicBean, BaseDataBindingHolder<ItemMyDynamicBinding>>(R.layout.item_my_dynamic) {


    interface OnItemClickListener {
        fun itemClick(position: Int, bean: MyDynamicBean)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMyDynamicBinding>, item: MyDynamicBean) {
        val binding = holder.dataBinding
        binding?.llRoot?.click {
            onItemClickListener?.itemClick(holder.position, item)
        }
        // The year header is shown only when the year differs from the previous item
        var isVisbot = true
        // The first four characters of publishTime are treated as the year, so publishTime needs
        // at least four characters. For example, "2023-05-01" after "2023-04-30" hides the header.
        // The first row always shows it.
        if (holder.position != 0 && item.publishTime.substring(0, 4) == data[holder.position - 1].publishTime.substring(0, 4)) {
            binding?.tvYear?.visibility = View.GONE
            isVisbot = false;
        }
        // The header is set VISIBLE on purpose, because a recycled row may have been hidden for an
        // earlier item.
        if (isVisbot) {
            binding?.tvYear?.text = item.publishTime.substring(0, 4)
            binding?.tvYear?.visibility = View.VISIBLE
        }

        binding?.tvDate?.text = DateUtils.getMyDynamicDate(item.publishTime)
        binding?.tvContent?.text = item.title

        // A new media adapter is made on every bind, so no grid keeps items from an earlier post.
        val media = MyDynamicMediaAdapter()
        binding?.rv?.layoutManager = GridLayoutManager(context, 3)
        // The divider is added only while the recycled grid has no decoration. This stops dividers
        // from stacking up each time the row is bound again.
        binding?.rv?.takeIf { it.itemDecorationCount == 0 }?.let {
            val divider = RecyclerViewDivider.with(context)
                    .color(ResUtils.getColor(R.color.white))
                    .size(ResUtils.getDimensionPixelSize(R.dimen.dp_3))
                    .build()
            divider.addTo(it)
        }
        binding?.rv?.adapter = media
        // A tap on a media cell reports the parent post, not the cell.
        media.setOnItemClickListener { _, _, _ ->
            onItemClickListener?.itemClick(holder.position, item)
        }
        media.headerWithEmptyEnable = true
        media.setList(getDemoList(item))

    }

    /**
     * Wraps each entry of dynamicFiles together with the post's type. An empty dynamicFiles list
     * gives an empty grid.
     */
    fun getDemoList(item: MyDynamicBean): List<DynamicItemMedia> {
        val dataList: MutableList<DynamicItemMedia> = ArrayList()
        item.dynamicFiles.forEach{
            val media = DynamicItemMedia(it, item.type)
            dataList.add(media)
        }
        return dataList
    }
}

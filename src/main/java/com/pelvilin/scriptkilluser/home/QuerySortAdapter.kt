/*
 * Binds QueryTypeBean items into a list of status labels. Each row shows the item's name in the
 * theme colour when isSelect is set and in color_333333 otherwise.
 */
package com.pelvilin.scriptkilluser.home

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.home.bean.QueryTypeBean

class QuerySortAdapter: BaseQuickAdapter<QueryTypeBean, BaseViewHolder>(R.layout.item_status_for_worker_query) {
    override fun convert(helper: BaseViewHolder, item: QueryTypeBean) {
        helper.setText(R.id.status, item.name)
        // Both branches set the colour because rows are recycled; without the else, a reused row
        // would keep the theme colour from an earlier selected item.
        if (item.isSelect) {
            helper.getView<TextView>(R.id.status)?.setTextColor(ResUtils.getColor(R.color.color_theme))
        } else {
            helper.getView<TextView>(R.id.status)?.setTextColor(ResUtils.getColor(R.color.color_333333))
        }
    }
}

/*
 * Binds each BusinessRoomBean to an item_business_room row. The text fields are filled at once.
 * After a 500 ms delay, the measured line counts of the name and the description decide their
 * layout and whether the expand arrow shows. The operatingStatus field is set from outside and
 * picks the order button background for each row bound after it changes.
 */
package com.pelvilin.scriptkilluser.business.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.databinding.ItemBusinessRoomBinding

class BusinessRoomAdapter :
    BaseQuickAdapter<BusinessRoomBean, BaseDataBindingHolder<ItemBusinessRoomBinding>>(R.layout.item_business_room) {
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
    /**
     * Only the exact value "on" selects the active order background in convert; the default "0"
     * and any other value select the other drawable. A change reaches only rows bound afterwards,
     * not rows already on screen.
     */
    var operatingStatus = "0"

    override fun convert(holder: BaseDataBindingHolder<ItemBusinessRoomBinding>, item: BusinessRoomBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.roomName?.text=item.roomName
        // Reset before measuring because a recycled row may still hold maxLines = 1 from an
        // earlier item, which would make lineCount read 1.
        dataBinding?.roomName?.maxLines = Int.MAX_VALUE
        // Once laid out, a name spanning several lines is limited to one line and given the remaining width
        dataBinding?.roomName?.postDelayed({
            // A name on a single line keeps plain wrap-content width with no weight.
            if (dataBinding?.roomName?.lineCount!! < 2){
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dataBinding?.roomName!!.layoutParams=params
            }else{
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                dataBinding?.roomName?.maxLines = 1
                dataBinding?.roomName!!.layoutParams=params
            }
        },500L)
        // For example, roomTime "2" and unitPrice "58" show as "2小时" and "¥ 58".
        dataBinding?.tvTime?.text=item.roomTime+"小时"
        dataBinding?.tvPrice?.text="¥ "+item.unitPrice
        dataBinding?.des?.text=item.introduce
        // Reset for the same reason as the name, so a collapsed recycled row does not distort the
        // new item's line count.
        dataBinding?.des?.maxLines = Int.MAX_VALUE
        // A multi-line description is collapsed to one line and the expand arrow is shown
        dataBinding?.des?.let { description->
            description.postDelayed({
                if (dataBinding?.des?.lineCount!! < 2){
                    dataBinding?.down?.visibility= View.GONE
                }else{
                    dataBinding?.des?.maxLines = 1
                    dataBinding?.down?.visibility= View.VISIBLE
                }
            },500L)
        }
        // Tapping the arrow expands the description to at most 100 lines and hides the arrow;
        // rebinding this row collapses it again.
        dataBinding?.down?.click {
            dataBinding?.des?.maxLines = 100
            dataBinding?.down!!.visibility=View.GONE
        }
        if (operatingStatus=="on"){
            dataBinding?.tvOrder?.background = context.resources.getDrawable(R.drawable.bg_createdynamic_title_right)
        }else{
            dataBinding?.tvOrder?.background = context.resources.getDrawable(R.drawable.bg_createdynamic_title_right_un)
        }
    }

    /**
     * Receives the position and the room bean of a clicked row.
     */
    interface OnItemClickListener {
        fun itemClick(position: Int, good: BusinessRoomBean)
    }
}

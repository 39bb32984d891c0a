/*
 * Binds FollowBean entries into item_black rows with avatar, nickname and a sex icon. Taps on the
 * whole row and taps on the cancel view go to the single OnItemClickListener that the host sets
 * through setOnItemClickListener. Taps made before a listener is set do nothing.
 */
package com.pelvilin.scriptkilluser.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.databinding.ItemBlackBinding
import com.pelvilin.scriptkilluser.me.bean.FollowBean

import me.bzcoder.easyglide.EasyGlide

class BlackListAdapter :
    BaseQuickAdapter<FollowBean, BaseDataBindingHolder<ItemBlackBinding>>(R.layout.item_black) {

    /**
     * Stays null until setOnItemClickListener is called; a later call replaces the earlier
     * listener.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(helper: BaseDataBindingHolder<ItemBlackBinding>, item: FollowBean) {
        helper.dataBinding?.run {
            EasyGlide.loadCircleImage(
                ivHeadPic,
                context,
                item.avatar,
                R.mipmap.head_def
            )

            name.text = item.nickName
            // sex "0" selects the male icon; any other value, including null, shows the female
            // icon.
            ivSex.setImageResource(
                if (item.sex == "0") R.mipmap.ic_man_large
                else R.mipmap.ic_woman_large
            )

            clRoot.click {
                if (null != onItemClickListener) {
                    // The position is read from the holder when the tap happens, not captured at
                    // bind time.
                    onItemClickListener?.itemClick(helper.adapterPosition, item)
                }

            }

            tvCancel.click {
                if (null != onItemClickListener) {
                    onItemClickListener?.cancel(helper.adapterPosition, item)
                }

            }
        }
    }

    interface OnItemClickListener {

        fun itemClick(position: Int, item: FollowBean)

        fun cancel(position: Int, item: FollowBean)
    }

}

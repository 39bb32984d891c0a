/*
 * Shows up to four avatar images in a RecyclerView inside an inflated layout, each image sized to
 * half of this view's height. The adapter is attached in init, setDatas replaces its list, and
 * convert sets each image's size, placeholder and per-position padding. The height starts from a
 * dp_44 resource and is replaced by the real measured height once layout has run, so rows bound
 * before that use the resource value.
 */
package com.pelvilin.android.widght

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.common.R
import com.pelvilin.app.common.databinding.CustomLayoutGroupChatAvatarBinding
import com.pelvilin.app.common.databinding.LayoutCustomHeaderBinding
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.util.margin

class CustomGroupAvatarView(ctx: Context, attrs: AttributeSet? = null) :
    LinearLayout(ctx,  attrs) {

    /**
     * Height basis in pixels; each image gets half of it, e.g. 132 px gives 66 px images.
     */
    private var mMeasuredHeight = ResUtils.getDimensionPixelOffset(R.dimen.dp_44)

    /**
     * An item equal to this string loads with a white placeholder instead of the default head
     * drawable.
     */
    private var mDefault = "-1"

    constructor(context: Context) : this(context, null)

    private var mBinding: CustomLayoutGroupChatAvatarBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.custom_layout_group_chat_avatar, null, false
    )

    private var mAdapter: AvatarAdapter? = AvatarAdapter()

    init {
        mBinding?.recycler?.adapter = mAdapter
        addView(mBinding?.root)
        // post runs after layout, when measuredHeight is known; reading it directly in init would
        // give 0.
        post {
            mMeasuredHeight = measuredHeight
        }
    }

    fun setDatas(datas: ArrayList<String>?){
        // A null list counts as size 0; lists of four or more are cut to the first four, so six
        // URLs show only the first four.
        if ((datas?.size?:0) >=4){
            mAdapter?.setList(datas?.subList(0,4))
        }else{
            mAdapter?.setList(datas)
        }
    }

    inner class AvatarAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<LayoutCustomHeaderBinding>>(R.layout.layout_custom_header){

        override fun convert(
            helper: BaseDataBindingHolder<LayoutCustomHeaderBinding>,
            item: String
        ) {
            // Reuses the image's existing layout params, or creates match-parent/wrap-content
            // ones, before the height is overwritten.
            var layoutParams =  helper.dataBinding?.ivHeader?.layoutParams
            if (layoutParams == null){
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            layoutParams?.height = mMeasuredHeight/2
            helper.dataBinding?.ivHeader?.layoutParams = layoutParams

            if (helper.dataBinding?.ivHeader != null) {
                if (mDefault == item) {
                    ImageLoadUtil.loadCircleImg(
                        context,
                        item,
                        helper.dataBinding?.ivHeader ?: null,
                        R.color.white
                    )
                } else {
                    ImageLoadUtil.loadCircleImg(
                        context,
                        item,
                        helper.dataBinding?.ivHeader ?: null,
                        R.drawable.head_def_square
                    )
                }
            }


            // Only positions 0 to 3 get styling: position 0 pads right and bottom, 1 pads left and
            // bottom, 2 pads top and right, and 3 pads left and top, each by one dp, and positions
            // 1 to 3 also pass offsets of 20 to margin.
            if(helper.layoutPosition == 0){
                helper.dataBinding?.ivHeader?.setPadding(0, 0,
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_1),
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_1)
                )
            }else if(helper.layoutPosition == 1){
                helper.dataBinding?.ivHeader?.margin(-20,0, 20, 0)
                helper.dataBinding?.ivHeader?.setPadding(ResUtils.getDimensionPixelOffset(R.dimen.dp_1), 0,
                    0,
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_1)
                )
            }else if(helper.layoutPosition == 2){
                helper.dataBinding?.ivHeader?.margin(0,-20, 0, 20)
                helper.dataBinding?.ivHeader?.setPadding(0, ResUtils.getDimensionPixelOffset(R.dimen.dp_1),
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_1),
                    0
                )
            }else if(helper.layoutPosition == 3){
                helper.dataBinding?.ivHeader?.margin(-20,-20, 20, 20)
                helper.dataBinding?.ivHeader?.setPadding(ResUtils.getDimensionPixelOffset(R.dimen.dp_1),
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_1),
                    0,
                    0
                )
            }
        }

    }


}

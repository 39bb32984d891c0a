/*
 * Chooses between a single round avatar and the multi-image CustomGroupAvatarView based on one
 * avatar string. The string is split on the full-width comma, and after each call exactly one of
 * the two views is visible; the other is INVISIBLE, so it still takes up its space.
 */
package com.pelvilin.android.widght

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.pelvilin.app.common.R
import com.pelvilin.app.common.databinding.LayoutGroupAvatarFrameBinding
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil

class GroupAvatarFrameView(ctx: Context, attrs: AttributeSet? = null) : LinearLayout(ctx, attrs) {

    constructor(context: Context) : this(context, null)

    private var mBinding: LayoutGroupAvatarFrameBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_group_avatar_frame, null, false
    )
    init {
        addView(mBinding?.root)
    }

    fun setGroupAvatar(avatars: String?){

        // Null, empty or whitespace-only input shows the default head drawable in the single image
        // view.
        if(StringUtil.isNullOrWhiteSpace(avatars)){
            findViewById<ImageView>(R.id.groupAvatar).setImageDrawable(ResUtils.getDrawable(R.drawable.head_def))
            findViewById<ImageView>(R.id.groupAvatar).visibility = View.VISIBLE
            findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).visibility = View.INVISIBLE
        }else if(avatars != null){
            // Only the full-width comma splits the string, so "a,b" with an ASCII comma stays one
            // entry and loads as one image.
            val list = avatars.split("，")
            if(list.size == 1){
                findViewById<ImageView>(R.id.groupAvatar).visibility = View.VISIBLE
                findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).visibility = View.INVISIBLE
                ImageLoadUtil.loadCircleImg(context, list[0], findViewById(R.id.groupAvatar), R.drawable.head_def)
            }else{
                // Two or more parts, e.g. "a，b，c", go to CustomGroupAvatarView, which shows at
                // most four of them.
                findViewById<ImageView>(R.id.groupAvatar).visibility = View.INVISIBLE
                findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).visibility = View.VISIBLE
                findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).setDatas(list as ArrayList<String>)
            }

        }


    }

}

/*
 * Shows the extra-function keys of a chat input panel as a grid and reports which key was tapped.
 * The constructors inflate the layout, attach a quick adapter with spacing and add the root to
 * this frame. The grid stays empty until setChatType fills the adapter with KeyBean items chosen
 * by chat type. A tap on an item looks up that item's id and passes it to the listener set through
 * setChatKeyClickListener, if one is set.
 */
package com.pelvilin.module_im.leancloud.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.decoration.SpacesItemDecoration
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatKeyBinding
import com.pelvilin.module_im.databinding.LayoutChatKeyBinding
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener

class ChatKeyGridView : FrameLayout {
    private var mBinding: LayoutChatKeyBinding? = null
    private var mAdapter: GifAdapter? = null
    private var chatKeyClickListener: ChatKeyClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_chat_key, null,
            false
        )
        mAdapter = GifAdapter(R.layout.item_chat_key)
        mBinding?.recyclerKey?.adapter = mAdapter
        mBinding?.recyclerKey?.addItemDecoration(
            SpacesItemDecoration(
                ResUtils.getDimensionPixelOffset(
                    R.dimen.dp_30
                ), ResUtils.getDimensionPixelOffset(R.dimen.dp_30)
            )
        )

        // The root was inflated with no parent, so it is added here with this FrameLayout's
        // default layout params.
        addView(mBinding?.root)

        // If the looked-up item is null the listener gets id 0, which is also the id of the photo
        // key.
        mAdapter?.setOnItemClickListener { adapter, _, i ->
            chatKeyClickListener?.onClickKey((adapter.data[i] as KeyBean?)?.id ?: 0)
        }
    }

    /**
     * 显示不同类型聊天界面
     *
     * @param type 0为私聊界面 1为讨论组界面 2为系统通知
     **/
    fun setChatType(type: Int) {
        // Worked result: type 0 gives ids 0,1,2,3,6,4,5,7 (eight keys); type 1 gives 0,1,2,4,5,7;
        // type 2 gives only 0 and 1. Any other value, such as 5, gets the same keys as type 1,
        // because only 0 and 2 are tested.
        val list: ArrayList<KeyBean> = ArrayList()
        list.add(KeyBean(0, "照片", R.drawable.chat_keyboard_image))
        list.add(KeyBean(1, "拍摄", R.drawable.chat_keyboard_photo))
        if (type != 2) { //非系统通知
            list.add(KeyBean(2, "红包", R.drawable.chat_keyboard_redb))
            if (type == 0) { //私聊
                list.add(KeyBean(3, "转账", R.drawable.chat_keyboard_transfer))
                list.add(KeyBean(6, "戳一戳", R.drawable.chat_keyboard_jab))
            }
            list.add(KeyBean(4, "位置", R.drawable.chat_keyboard_point))
            list.add(KeyBean(5, "名片", R.drawable.chat_keyboard_idcard))
            list.add(KeyBean(7, "收藏", R.drawable.chat_keyboard_collection))
        }
        // Replaces the adapter's whole list, so calling this again swaps the keys rather than
        // appending to them.
        mAdapter?.setNewData(list)
    }

    inner class GifAdapter(layoutId: Int) : BaseQuickAdapter<KeyBean,
            BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: KeyBean) {
            // Binds data binding to the holder's existing item view on each convert and sets the
            // icon above the text.
            val mBinding = DataBindingUtil.bind<ItemChatKeyBinding>(holder.itemView)
            mBinding?.tvItem?.setCompoundDrawablesWithIntrinsicBounds(
                0, item.icon, 0,
                0
            )
            mBinding?.tvItem?.text = item.name
        }
    }

    /**
     * 键盘里的Item 图标文字封装类
     */
    class KeyBean(var id: Int, var name: String, var icon: Int)

    /**
     * Can be called before or after setChatType, because the click handler reads this field at tap
     * time; passing null stops taps from being forwarded.
     */
    fun setChatKeyClickListener(chatKeyClickListener: ChatKeyClickListener?) {
        this.chatKeyClickListener = chatKeyClickListener
    }
}

/*
 * Shows emoji panel cells in a seven-column grid of centered text views. setEmotionSetBean swaps
 * in a new list and redraws the grid, and a tap hands that cell's bean to the listener.
 */
package com.pelvilin.module_im.leancloud.help.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 表情面板：按格显示 EmotionBean，点击交给 EmojiClickListener */
class EmojiconGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var beans: List<EmotionBean> = emptyList()
    private var listener: EmojiClickListener? = null

    init {
        layoutManager = GridLayoutManager(context, 7)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(context).apply {
                    gravity = Gravity.CENTER
                    textSize = 24f
                    // Each cell is 44 dp tall, converted to pixels with the screen density; at
                    // density 2.0 that is 88 px.
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt())
                }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val bean = beans[position]
                (holder.itemView as TextView).text = if (bean.type == EmotionBean.BeanType.TYPE_DEL) "⌫" else bean.content
                // The delete cell also goes through onEmojiClick, so the listener has to check the
                // bean's type.
                holder.itemView.setOnClickListener { listener?.onEmojiClick(bean) }
            }

            override fun getItemCount() = beans.size
        }
    }

    fun setEmotionSetBean(list: List<EmotionBean>) {
        beans = list
        adapter?.notifyDataSetChanged()
    }

    /**
     * The listener is read at tap time, so setting it after the cells are bound still takes
     * effect.
     */
    fun setEmojiClickListener(listener: EmojiClickListener?) {
        this.listener = listener
    }
}

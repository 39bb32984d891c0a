/*
 * Backs a grid of picked media with a trailing add cell. getCount adds one slot past the list
 * until full() reports the cap or a video, and getItem returns null for that extra slot. getView
 * draws the null slot as the add picture without a delete button. The list belongs to the caller,
 * so a delete edits it in place.
 */
package com.pelvilin.scriptkilluser.dynamic.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.luck.picture.lib.entity.LocalMedia
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.gone
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.util.visible
import com.pelvilin.scriptkilluser.R

/**
 * The picked media of a new post and, after them, an "add" cell while fewer than maxNum are picked
 * and no video is (a post carries up to maxNum pictures or one video). Deleting removes the item
 * from list before telling the listener.
 */
class AddImageAdapter(
    private val context: Context,
    private val list: ArrayList<LocalMedia>,
    private val listener: OnItemClickListener,
    private val maxNum: Int,
    private val type: Int
) : BaseAdapter() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemDelete(view: View, position: Int)
    }

    /**
     * Only the first entry is checked for video. For example, maxNum 9 with three pictures gives
     * four cells, the fourth being the add cell, while a video at index 0 gives one cell.
     */
    private fun full() = list.size >= maxNum || (list.isNotEmpty() && FileUtil.isVideoFile(list[0].filePath))

    override fun getCount(): Int = if (full()) list.size else list.size + 1

    override fun getItem(position: Int): LocalMedia? = list.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A reused view keeps its old image and handlers, so every branch below resets the image,
        // the delete visibility and both listeners.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_complain_image, parent, false)
        val image = view.findViewById<ImageView>(R.id.iv_img)
        val delete = view.findViewById<ImageView>(R.id.iv_del)
        val media = getItem(position)
        if (media == null) {
            image.setImageResource(R.mipmap.addpic)
            delete.gone()
        } else {
            // filePath is preferred, with path as the fallback when it is empty.
            ImageLoadUtil.loadNormalImg(context, if (TextUtils.isEmpty(media.filePath)) media.path else media.filePath, image, R.mipmap.pic_def)
            delete.visible()
        }
        view.setOnClickListener { listener.onItemClick(it, position) }
        delete.setOnClickListener {
            // position is the index at bind time. The item is already gone from list when
            // onItemDelete receives that old index, and nothing here refreshes the grid.
            list.removeAt(position)
            listener.onItemDelete(it, position)
        }
        return view
    }
}

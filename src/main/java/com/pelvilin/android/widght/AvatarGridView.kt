/*
 * Five-column grid that rebuilds all its cells on every change. render() clears the views and
 * data, adds one cell per shown member, then adds the "+" cell and, unless hidden, the "-" cell.
 * setModels caps the members at 18, while setAllMemberModels shows everyone. setHideSub and
 * updateNickName redraw from the current list. Taps are routed to listener, which may be null.
 */
package com.pelvilin.android.widght

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil

/**
 * 群成员头像宫格：成员头像和昵称，末尾是邀请（+）和移除（-）两格
 */
class AvatarGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    data class User(val id: String?, var nickname: String?, val avatar: String?, val sex: String?, val position: Int)

    class PictureViewModel(val model: User?)

    interface OnIconItemListener {
        fun onSubClick()
        fun onAddClick()
        fun onItemClick(model: PictureViewModel?)
    }

    var listener: OnIconItemListener? = null

    /** 显示的成员格加上邀请格 */
    val data = ArrayList<PictureViewModel>()

    /**
     * Holds the last list passed in, so setHideSub and updateNickName can redraw without being
     * given a new list.
     */
    private var models: List<PictureViewModel> = emptyList()
    private var max = 18
    private var hideSub = false

    init {
        columnCount = 5
    }

    /** 详情页：最多显示 18 人 */
    fun setModels(list: List<PictureViewModel>) {
        models = list
        max = 18
        render()
    }

    fun setAllMemberModels(list: List<PictureViewModel>) {
        models = list
        max = Int.MAX_VALUE
        render()
    }

    fun setHideSub(hide: Boolean) {
        hideSub = hide
        render()
    }

    fun updateNickName(userId: String?, nickName: String?) {
        // The new nickname is written into the shared User objects, so the caller's list sees it
        // too. Every member with a matching id is updated, and a null userId matches members whose
        // id is null.
        models.filter { it.model?.id == userId }.forEach { it.model?.nickname = nickName }
        render()
    }

    private fun render() {
        removeAllViews()
        data.clear()
        models.take(max).forEach { item ->
            data.add(item)
            addCell(item.model?.avatar, item.model?.nickname ?: "") { listener?.onItemClick(item) }
        }
        // A PictureViewModel with a null model stands for the "+" cell, so data has one more entry
        // than there are member cells. The "-" cell has no entry. For example, 20 members on the
        // detail page give 19 entries.
        data.add(PictureViewModel(null))
        addCell(null, "+") { listener?.onAddClick() }
        if (!hideSub) addCell(null, "-") { listener?.onSubClick() }
    }

    private fun addCell(avatar: String?, name: String, click: () -> Unit) {
        // 44 dp converted to pixels. At density 3 the avatar is 132 px square, and each side's
        // padding is 132/8, truncated to 16 px.
        val size = (44 * resources.displayMetrics.density).toInt()
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(size / 8, size / 8, size / 8, size / 8)
            setOnClickListener { click() }
        }
        if (avatar != null) {
            val iv = ImageView(context)
            cell.addView(iv, LinearLayout.LayoutParams(size, size))
            ImageLoadUtil.loadCircleImg(context, avatar, iv)
        }
        cell.addView(TextView(context).apply { text = name; gravity = Gravity.CENTER; maxLines = 1 })
        addView(cell)
    }
}

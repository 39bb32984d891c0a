package com.pelvilin.module_im.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list that doesn't scroll by itself, for lists inside a scrolling page.
 */
class NoScrollRecyclerLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}

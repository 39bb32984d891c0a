package com.pelvilin.app.uiframework.base.adapter.page

/**
 * Asked for one page: page counts from 1.
 */
fun interface PageListener {
    fun onPage(page: Int, pageSize: Int)
}

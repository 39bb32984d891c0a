package com.pelvilin.app.uiframework.base

/**
 * One page of a paged list: records on this page and total across all pages.
 */
class PageList<T>(val records: MutableList<T>? = null, val total: Int = 0)

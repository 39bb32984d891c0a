package com.pelvilin.app.uiframework.base.listener

import com.pelvilin.app.uiframework.base.bean.AbsViewModel

/**
 * Click listener a data-bound list passes to its item view models.
 */
interface OnViewModelClickListener<VM : AbsViewModel>

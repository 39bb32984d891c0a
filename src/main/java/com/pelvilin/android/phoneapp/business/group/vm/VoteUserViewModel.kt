/*
 * Holds one mutable avatar string in an AbsViewModel subclass.
 */
package com.pelvilin.android.phoneapp.business.group.vm

import com.pelvilin.app.uiframework.base.bean.AbsViewModel

class VoteUserViewModel(var avatar: String) : AbsViewModel()

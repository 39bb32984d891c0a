/*
 * Both fields are data-binding observables, so a bound layout redraws when set() changes the
 * option or the isVote number.
 */
package com.pelvilin.android.phoneapp.business.group.vm

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvilin.app.uiframework.base.bean.AbsViewModel
import com.pelvilin.module_im.leancloud.entity.VoteOptionModel

/**
 * 投票的一个选项：选项数据和当前用户是否已投票
 */
class VoteOptionViewModel : AbsViewModel() {
    val model = ObservableField<VoteOptionModel>()
    val isVote = ObservableInt()
}

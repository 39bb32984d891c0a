/*
 * Converts vote data from the server into observable view models for group vote screens. The list
 * form turns each VoteVo into a light view model that carries only id, theme and status. The
 * GroupVoteModel form fills in the full detail, wraps each option and each voter in its own view
 * model, and sums the option counts. Each transform call builds new instances and shares no state
 * with earlier results.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.android.phoneapp.business.group.vm.VoteOptionViewModel
import com.pelvilin.android.phoneapp.business.group.vm.VoteUserViewModel
import com.pelvilin.app.uiframework.base.bean.AbsViewModel
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.module_im.leancloud.entity.GroupVoteModel
import com.pelvilin.module_im.leancloud.entity.VoteOptionModel
import com.pelvilin.module_im.leancloud.entity.VoteVo

class GroupVoteViewModel : AbsViewModel() {
    val id=ObservableField<String>()
    var theme= ObservableField<String>()
    var status= ObservableInt()
    var nickName=ObservableField<String>()
    var avatar=ObservableField<String>()
    var createTime=ObservableField<String>()
    var finishTime=ObservableField<String>()
    var isVote=ObservableInt()
    var voteType=ObservableInt()
    //各选项票数之和
    var totalVoteCount=ObservableInt()

    var voteAccount=ObservableArrayList<VoteUserViewModel>()

    var voteOptions=ObservableArrayList<VoteOptionViewModel>()
    var model=ObservableField<GroupVoteModel>()
    companion object{

        // Only id, theme and status are set; the other fields keep their defaults (0 or null) and
        // both lists stay empty.
        fun transform(vo: VoteVo): GroupVoteViewModel {
            val viewModel=GroupVoteViewModel()
            viewModel.id.set(vo.id)
            viewModel.theme.set(vo.theme)
            viewModel.status.set(vo.status)
            return viewModel
        }

        // A null list gives an empty ArrayList; otherwise the output keeps the input order.
        fun transform(list: List<VoteVo>?): ArrayList<GroupVoteViewModel> {

            val viewModels= arrayListOf<GroupVoteViewModel>()
            list?.let {
                for (v in it){
                    viewModels.add(transform(v))
                }
            }
            return viewModels
        }

        // A null model returns a view model whose fields all keep their defaults.
        fun transform(vo: GroupVoteModel?): GroupVoteViewModel {
            val vote=GroupVoteViewModel()
            vo?.let {
                vote.model.set(it)
                vote.nickName.set(it.nickName)
                vote.avatar.set(it.avatar)
                // createTime is formatted by DateUtil, while finishTime is stored exactly as
                // received.
                vote.createTime.set(DateUtil.getFormatTime(it.createTime))
                vote.theme.set(it.theme)
                vote.status.set(it.status)
                vote.finishTime.set(it.finishTime)
                vote.isVote.set(it.isvote)
                vote.voteType.set(it.voteType)
                it.options?.let { options->
                    for (op in options){
                        val optionViewModel=VoteOptionViewModel()
                        optionViewModel.model.set(op)
                        // Each option copies the vote-level isvote flag, so every option of one
                        // vote carries the same voted state.
                        optionViewModel.isVote.set(it.isvote)
                        // totalVoteCount starts at 0 and grows with each option, so option counts
                        // of 3, 5 and 2 give 10.
                        vote.totalVoteCount.set(vote.totalVoteCount.get()+op.count)
                        vote.voteOptions.add(optionViewModel)
                    }
                }
                it.voteAccount?.let { account ->
                    for (u in account){
                        vote.voteAccount.add(VoteUserViewModel(u))
                    }
                }

            }
            return vote
        }
    }
}

/*
 * Builds a display model for one red pocket from a RedPocketDTO. transform copies the nickname,
 * avatar, amount, status and title into observable fields. It then derives a readable status tip
 * from the status code and the amount.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvilin.module_im.leancloud.entity.RedPocketDTO

class RedPocketViewModel {

    companion object {
        /**
         * Returns a new instance on each call, so views bound to an earlier instance are not
         * updated by it.
         */
        fun transform(dto: RedPocketDTO): RedPocketViewModel {
            val viewModel = RedPocketViewModel()
            viewModel.nickName.set(dto.nickName)
            viewModel.avatar.set(dto.avatar)
            viewModel.pskAmount.set(dto.pskAmount)
            viewModel.status.set(dto.status)
            viewModel.title.set(dto.title)
            // Picks the tip by status code, with the amount at two decimals. For example, status 2
            // with pskAmount 12.5 gives "红包金额12.50PSC，已领取完". Any code outside 1–4 leaves statusTip
            // unset.
            when (dto.status) {
                1 -> {
                    viewModel.statusTip.set(
                        String.format(
                            "红包金额%.2fPSC，等待好友领取",
                            dto.pskAmount
                        )
                    )
                }
                2 -> {
                    viewModel.statusTip.set(String.format("红包金额%.2fPSC，已领取完", dto.pskAmount))
                }
                3 -> {
                    viewModel.statusTip.set(
                        String.format(
                            "红包金额%.2fPSC，未领取完待退款",
                            dto.pskAmount
                        )
                    )
                }
                4 -> {
                    viewModel.statusTip.set(
                        String.format(
                            "红包金额%.2fPSC，未领取完已退款",
                            dto.pskAmount
                        )
                    )
                }
            }
            return viewModel
        }
    }

    /**
     * 昵称
     */
    var nickName = ObservableField<String>()

    /**
     * 头像
     */
    var avatar = ObservableField<String>()

    /**
     * 金额
     */
    var pskAmount = ObservableDouble()

    /**
     * 红包状态 1，等待领取  2、已领取完  4、未领取完已退款 3、未领取完待退款
     */
    var status = ObservableInt()

    /**
     * 标题
     */
    var title = ObservableField<String>()


    /**
     * 状态提示
     */
    var statusTip = ObservableField<String>()


}

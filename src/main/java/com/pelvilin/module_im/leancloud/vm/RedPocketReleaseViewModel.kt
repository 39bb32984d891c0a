/*
 * Holds the bindable fields of the red-pocket release form and keeps the payable total equal to
 * the entered amount text, so the total follows whatever the user types.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class RedPocketReleaseViewModel {
    /**
     * 标题
     */
    var title = ObservableField<String>("恭喜发财")

    /**
     * 金额
     */
    var amount = ObservableInt()

    /**
     * 红包数量
     */
    var quantity = ObservableField<String>()

    /**
     * 金额
     */
    var pskAmount = ObservableField<String>()


    /**
     * 应付金额
     */
    var totalAmount = ObservableField<String>("0.00")

    init {
        pskAmount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null or empty amount resets the total to "0.00" rather than leaving the
                // previous amount showing.
                if (pskAmount.get().isNullOrEmpty()) {
                    totalAmount.set("0.00")
                } else {
                    totalAmount.set(pskAmount.get())
                }
            }
        })
    }


}

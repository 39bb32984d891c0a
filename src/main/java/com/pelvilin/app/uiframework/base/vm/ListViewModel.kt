/*
 * Base view model for list screens. It holds an observable list for data binding, a replaceable
 * loading flag, and an optional listener for received data or network errors; subclasses supply
 * the loading logic in requestData.
 */
package com.pelvilin.app.uiframework.base.vm

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.pelvilin.app.uiframework.base.BaseViewModel

/**
 * @Description 列表的ViewModel基类
 * <p>
 */
abstract class ListViewModel<T>(application: Application) : BaseViewModel(application) {
    var list = ObservableArrayList<T>()
    var listener: OnDataReceivedListener<T>? = null

    private var isLoading: ObservableBoolean = ObservableBoolean(false)
    fun isLoading(): ObservableBoolean {
        return isLoading
    }

    fun setLoading(isLoading: ObservableBoolean) {
        this.isLoading = isLoading
    }

    abstract fun requestData()

    interface OnDataReceivedListener<T> {
        fun onDataReceived(data: List<T>)
        fun onNetworkError()
    }
}

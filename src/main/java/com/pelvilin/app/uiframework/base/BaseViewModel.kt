package com.pelvilin.app.uiframework.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * @Description ViewModel基类
 * <p>
 * A ViewModel holds no screen, so startActivity, finishActivity and the loading state only post a
 * request; the BaseActivity or BaseFragment that owns this ViewModel observes the LiveData fields
 * and carries the request out on its own screen.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** 跳转请求 */
    val startActivityEvent: MutableLiveData<Intent> = MutableLiveData()

    /** 关闭页面请求 */
    val finishEvent: MutableLiveData<Boolean> = MutableLiveData()

    /** 加载中状态: BaseRepository posts true when a loading call starts and false when it ends */
    val loadingEvent: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 跳转页面
     */
    @JvmOverloads
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(getApplication(), clz)
        if (bundle != null) intent.putExtras(bundle)
        startActivityEvent.postValue(intent)
    }

    /**
     * 关闭页面
     */
    fun finishActivity() {
        finishEvent.postValue(true)
    }
}

package com.pelvilin.app.uiframework.base

import com.google.gson.Gson
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.callback.RequestMultiplyToastCallback
import com.pelvilin.app.net.callback.RequestNullCallback
import com.pelvilin.app.net.config.HttpConfig
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.net.exceptions.NetworkException
import com.pelvilin.app.net.exceptions.ServerException
import com.pelvilin.app.net.interceptor.RequestInterceptor
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base of the repositories: builds their Retrofit services on getBaseUrl() and runs the calls,
 * handing the BaseResponse envelope to the callbacks on the main thread.
 */
abstract class BaseRepository(private val baseViewModel: BaseViewModel) {

    abstract fun getBaseUrl(): String

    fun <T> getService(service: Class<T>): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // The signed-in user travels in the "token" header.
                val token = SharedpreferenceManager.getInstance().token
                val request = chain.request()
                chain.proceed(
                    if (token.isNullOrEmpty()) request
                    else request.newBuilder().header("token", token).build()
                )
            }
            .addInterceptor(RequestInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }

    /**
     * Runs the call; while it runs the view model's loading state is on (unless showLoading is
     * false), and a failure is shown as a toast unless the callback takes it in onFail.
     */
    fun <T> execute(
        observable: Observable<BaseResponse<T>>,
        callback: RequestCallback<T>,
        showLoading: Boolean = true
    ) {
        if (showLoading) baseViewModel.loadingEvent.postValue(true)
        request(observable, callback, false) {
            if (showLoading) baseViewModel.loadingEvent.postValue(false)
        }
    }

    /**
     * Runs the call with no loading state and no toast; only the callback hears of it.
     */
    fun <T> executeQuietly(observable: Observable<BaseResponse<T>>, callback: RequestCallback<T>) {
        request(observable, callback, true) {}
    }

    private fun <T> request(
        observable: Observable<BaseResponse<T>>,
        callback: RequestCallback<T>,
        quietly: Boolean,
        done: () -> Unit
    ) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                done()
                if (response.code == HttpConfig.CODE_SUCCESS) {
                    val msg = response.msg ?: HttpConfig.MESSAGE_SUCCESS
                    if (callback is RequestNullCallback<*> && response.data == null) callback.onSuccess()
                    else callback.onSuccess(response.data, msg)
                } else {
                    fail(ServerException(response.code, response.msg ?: ""), callback, quietly)
                }
            }, { error ->
                done()
                fail(toException(error), callback, quietly)
            })
    }

    private fun fail(exception: BaseException, callback: RequestCallback<*>, quietly: Boolean) {
        // An expired or missing sign-in: HomeActivity signs the user out on this message.
        if (exception.code == 401) EventUtils.postMessage(401)
        if (callback is RequestMultiplyCallback<*>) callback.onFail(exception)
        if (!quietly && (callback !is RequestMultiplyCallback<*> || callback is RequestMultiplyToastCallback<*>)
            && !exception.message.isNullOrEmpty()
        ) {
            ToastHelper.showToast(exception.message!!)
        }
    }

    /**
     * An HTTP error whose body is the envelope keeps the server's code and msg; anything else is
     * a network failure.
     */
    private fun toException(error: Throwable): BaseException {
        if (error is HttpException) {
            try {
                val body = Gson().fromJson(error.response()?.errorBody()?.string(), BaseResponse::class.java)
                if (body != null) return ServerException(body.code, body.msg ?: error.message())
            } catch (e: Exception) {
            }
            return ServerException(error.code(), error.message())
        }
        return NetworkException("网络连接失败，请稍后重试")
    }
}

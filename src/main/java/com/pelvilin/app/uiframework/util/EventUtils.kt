package com.pelvilin.app.uiframework.util

import android.os.Message
import org.greenrobot.eventbus.EventBus

/**
 * @Description 页面间通知
 * <p>
 * Posts an android.os.Message on the default EventBus; every open BaseActivity and BaseFragment
 * receives it in onResponse(msg). what is the notice id (an R.id value), obj its payload.
 */
object EventUtils {

    @JvmStatic
    @JvmOverloads
    fun postMessage(what: Int, obj: Any? = null) {
        val message = Message.obtain()
        message.what = what
        message.obj = obj
        EventBus.getDefault().post(message)
    }
}

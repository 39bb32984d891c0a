package com.pelvilin.app.uiframework.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

class ToastHelper {
    companion object {
        fun showToast(msg: String?) {
            if (msg.isNullOrEmpty()) return
            // IM callbacks come on the connection's thread here: the toast is made on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post { showToast(msg) }
                return
            }
            Toast.makeText(Tools.getContext(), msg, Toast.LENGTH_SHORT).show()
        }

        fun show(msg: String?) = showToast(msg)

        fun show(resId: Int) = showToast(ResUtils.getString(resId))

        /**
         * A toast in the middle of the screen, for confirmations such as "收藏成功".
         */
        fun showIconToast(msg: String?) {
            if (msg.isNullOrEmpty()) return
            val toast = Toast.makeText(Tools.getContext(), msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}

package com.pelvilin.scriptkilluser.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelvilin.app.uiframework.base.event.NetworkChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Registered by HomeActivity for connectivity changes: tells the screens through NetworkChangeEvent.
 */
class NetStateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventBus.getDefault().post(NetworkChangeEvent())
    }
}

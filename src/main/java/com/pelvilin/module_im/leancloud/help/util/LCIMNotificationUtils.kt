/*
 * Posts new-message notifications and tracks which conversation ids are on screen, so callers can
 * skip notifying for those. addTag and removeTag keep the shared list, and isShowNotification
 * checks it. showNotification builds and posts the notification. Every post uses the same
 * notification id, so a new message replaces the one already shown.
 */
package com.pelvilin.module_im.leancloud.help.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 新消息通知：正在显示的会话（addTag）不弹通知
 */
object LCIMNotificationUtils {

    private const val CHANNEL_ID = "im_message"
    private const val CHANNEL_NAME = "新消息通知"
    private const val NOTIFICATION_ID = 1001

    /** 正在前台显示的会话 id */
    private val notificationTagList = CopyOnWriteArrayList<String>()

    @JvmStatic
    fun addTag(tag: String?) {
        // Each id is stored once, so a single removeTag clears it.
        if (tag != null && !notificationTagList.contains(tag)) notificationTagList.add(tag)
    }

    @JvmStatic
    fun removeTag(tag: String?) {
        if (tag != null) notificationTagList.remove(tag)
    }

    /** 该会话不在前台时才需要通知 */
    @JvmStatic
    fun isShowNotification(tag: String?): Boolean = !notificationTagList.contains(tag)

    @JvmStatic
    fun showNotification(context: Context?, title: String?, content: String?, sound: String?, intent: Intent) {
        if (context == null) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26 on, and a notification on those versions
        // needs its channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // FLAG_IMMUTABLE is available only from API 23. With request code 0 and
        // FLAG_UPDATE_CURRENT, the extras of each new intent replace the previous pending
        // intent's.
        val flags = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
        // An application icon of 0 means none is set, so the system chat icon is used instead.
        val icon = if (context.applicationInfo.icon != 0) context.applicationInfo.icon else android.R.drawable.stat_notify_chat
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(content)
            .setTicker(content)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // A non-empty sound string is parsed as a URI and used instead of the defaults; otherwise
        // DEFAULT_ALL applies the default sound, vibration and lights.
        if (!sound.isNullOrEmpty()) builder.setSound(Uri.parse(sound)) else builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        manager.notify(NOTIFICATION_ID, builder.build())
    }
}

/*
 * Keeps a foreground service alive while a three-minute countdown runs, then posts a killProgress
 * event through EventUtils. onCreate first puts up an empty low-importance notification via
 * showNotification, which creates the channel that getNotification's builder refers to. It then
 * starts a timer whose ticks record the remaining time in currentMillis. onDestroy reads
 * currentMillis and stops the timer.
 */
package com.pelvilin.module_im.utils.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import java.util.concurrent.CopyOnWriteArrayList

class CountDownTimeService : Service() {
    /**
     * 3 * 60 * 1000 = 180000 ms, held as Int and widened to Long for the timer.
     */
    val COUNT_DOWN_TIME = 3 * 60 * 1000
  private val notificationId="serviceid"
    private val notificationName="servicename"
    /**
     * Stays 0 until the first tick, then holds the milliseconds left.
     */
    var currentMillis: Long = 0

    override fun onCreate() {
        super.onCreate()
        showNotification()
        // A 1000 ms interval makes onTick fire about once a second until 180000 ms have passed.
        countDownTime = object : CountDownTimer(COUNT_DOWN_TIME.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentMillis = millisUntilFinished
            }

            override fun onFinish() {
                EventUtils.postMessage(R.id.killProgress)
            }
        }
        countDownTime?.start()
    }



    private fun showNotification() {
        val manager = applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel exists only from API 26, so older devices skip straight to
        // startForeground.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel=NotificationChannel(notificationId
                ,notificationName,
                NotificationManager.IMPORTANCE_MIN)
            manager.createNotificationChannel(channel)

        }

         // This runs after the channel exists, because the notification built here names that
         // channel on API 26 and up.
         startForeground(1,getNotification())

    }

    private  fun  getNotification():Notification{
       val builder=Notification.Builder(applicationContext)
        if(Build.VERSION.SDK_INT>=26){
            builder.setChannelId(notificationId)
        }
        return  builder.build()

    }


    var countDownTime: CountDownTimer? = null
    override fun onDestroy() {
        if (currentMillis > COUNT_DOWN_TIME) {
            LCIMOfflineMessageHandler.getInstance(this)?.fetchedConversationIds = CopyOnWriteArrayList()
        }
        // Cancelling stops later ticks, and an onFinish event, from arriving after the service is
        // gone.
        countDownTime?.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

/*
 * Handles LeanCloud push broadcasts: reads the JSON payload extra, parses it into LCReceiverBody
 * and, when LCIMNotificationUtils.isShowNotification allows the conversation and the sender is not
 * the current user, posts a notification. The notification's text depends on the stored
 * "closeStatus" preference. Its tap intent opens ChatActivity with conversation details parsed
 * from the body's nested jsonData string.
 */
package com.pelvilin.module_im.leancloud.help.kit

import android.content.Context
import android.content.Intent
import android.util.Log

import cn.leancloud.push.AVBroadcastReceiver

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.leancloud.entity.LCReceiverBody
import com.pelvilin.module_im.leancloud.entity.ReceiveJsonData
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.ui.ChatActivity

import java.io.Serializable

class BroadcastReceiver : AVBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A missing data extra becomes an empty string, which skips all parsing below.
        val jsonData = intent?.getStringExtra("com.avoscloud.Data") ?: ""
        val channel = intent!!.getStringExtra("com.avoscloud.Channel") ?: ""
        Log.e("===", "接收到推送消息---->${jsonData} channel----> $channel")

        if (jsonData.isNotEmpty()){
            try {
                // Malformed JSON throws a JsonParseException subtype, caught below; the same catch
                // covers the nested parse in isMySelfMessage.
                val data = Gson().fromJson(jsonData, LCReceiverBody::class.java)
                if(LCIMNotificationUtils.isShowNotification(data.convId) && !isMySelfMessage(data)){
                    // closeStatus 1 shows the message text, otherwise a generic hint
                    val closeStatus: Int = SharedpreferenceManager.getInstance().getInt("closeStatus",1)
                    // An absent preference reads as 1, so the message text is shown by default.
                    if(closeStatus == 1)
                        LCIMNotificationUtils.showNotification(context, data.title, data.alert, null, getIMNotificationIntent(context, data))
                    else
                        LCIMNotificationUtils.showNotification(context, data.title, "您有一条新消息", null, getIMNotificationIntent(context, data))
                }
            }catch (e: JsonParseException){
                e.printStackTrace()
            }
        }
    }
    /**
     * Returns true only when the nested jsonData's id equals a non-null current user ID; a null
     * body or empty jsonData gives false.
     */
    private fun isMySelfMessage(message: LCReceiverBody?): Boolean {
        if(!message?.jsonData.isNullOrEmpty()){
            val data = Gson().fromJson(message?.jsonData, ReceiveJsonData::class.java)
            if(LCChatKit.getInstance().currentUserId != null && data.id == LCChatKit.getInstance().currentUserId) {
                return true
            }
        }
        return false
    }
    /**
     * hisData stays null when jsonData is empty, so the receiver, name, icon and type extras are
     * then put as null.
     */
    private fun getIMNotificationIntent(context: Context?, data: LCReceiverBody): Intent {
        var hisData: ReceiveJsonData? = null
        if(!data.jsonData.isNullOrEmpty())
            hisData = Gson().fromJson(data.jsonData, ReceiveJsonData::class.java)
        // With SINGLE_TOP, a ChatActivity already on top receives the intent through onNewIntent
        // instead of a new instance being created.
        val intent = Intent(context, ChatActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        intent.action = LCIMConstants.CHAT_NOTIFICATION_ACTION
        intent.putExtra("conversation_id", data.convId)
        intent.putExtra("conversation_receive_id", hisData?.receiveId)
        intent.putExtra("conversation_name", hisData?.receiveNickName)
        intent.putExtra("conversation_icon", hisData?.receiveAvatar)
        intent.putExtra("conversation_type", hisData?.conversationType as Serializable?)
        if(LCChatKit.getInstance().currentUserId != null) intent.putExtra("conversation_publish_id", LCChatKit.getInstance().currentUserId)
        // Limits intent resolution to this app's own package.
        intent.setPackage(context?.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        return intent
    }
}

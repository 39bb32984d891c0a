/*
 * Formats a message time for the conversation list; the closer the time is to today, the shorter
 * the pattern it picks.
 */
package com.pelvilin.module_im.leancloud.helper.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 聊天时间显示
 */
object LCIMTimeUtil {

    /**
     * 会话时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"；无效时间为 ""
     */
    @JvmStatic
    fun getConversationTime(time: Long): String {
        // Zero or negative times count as missing and show nothing.
        if (time <= 0) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            isSameDay(now, then) -> "HH:mm"
            // Yesterday is taken from a fresh calendar moved back one day, so it works across a
            // year boundary: on January 1, a time from December 31 shows as "昨天 HH:mm".
            isSameDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }, then) -> "昨天 HH:mm"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MM-dd HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
    }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

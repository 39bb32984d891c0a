package com.pelvilin.scriptkilluser.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates of the server's "yyyy-MM-dd HH:mm:ss" form, shown shorter; text of another form is shown as
 * it is.
 */
object DateUtils {

    private fun format(time: String?, pattern: String): String = try {
        SimpleDateFormat(pattern, Locale.CHINA).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time ?: "")!!)
    } catch (e: Exception) {
        time ?: ""
    }

    /** The day of a post in the my-posts timeline, e.g. "12月17日" (the year has its own header). */
    fun getMyDynamicDate(time: String?): String = format(time, "MM月dd日")

    /** The publish time in a post's head, e.g. "12-17 13:30". */
    fun getDynamicDetailHeadDate(time: String?): String = format(time, "MM-dd HH:mm")
}

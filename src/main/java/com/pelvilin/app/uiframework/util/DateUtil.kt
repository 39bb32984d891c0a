package com.pelvilin.app.uiframework.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates travel as "yyyy-MM-dd HH:mm:ss" strings or epoch milliseconds.
 */
object DateUtil {
    const val PATTERN_FULL = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun parseDate(date: String?, pattern: String): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun format(time: Long): String = SimpleDateFormat(PATTERN_FULL, Locale.CHINA).format(Date(time))

    /** A "yyyy-MM-dd HH:mm:ss" string in another pattern; an unreadable one comes back as given. */
    @JvmStatic
    fun format(date: String?, pattern: String): String {
        val d = parseDate(date, PATTERN_FULL) ?: return date ?: ""
        return SimpleDateFormat(pattern, Locale.CHINA).format(d)
    }

    /** A "yyyy-MM-dd HH:mm:ss" string shortened to "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun getFormatTime(date: String?): String = format(date, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun getNowDate(): String = format(System.currentTimeMillis())

    /**
     * Milliseconds from start to end, both "yyyy-MM-dd HH:mm:ss"; 0 when either can't be read.
     */
    @JvmStatic
    fun getSecond(start: String?, end: String?): Long {
        val s = parseDate(start, PATTERN_FULL) ?: return 0
        val e = parseDate(end, PATTERN_FULL) ?: return 0
        return e.time - s.time
    }

    /** The current hour of the day, "00" to "23". */
    @JvmStatic
    fun getHour(): String = String.format(Locale.CHINA, "%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY))

    /** A span of seconds as "HH:mm:ss" (hours may pass 99). */
    @JvmStatic
    fun getTimeFormatHm(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }
}

package com.pelvilin.app.uiframework.util

object TimeUtil {
    /**
     * Seconds from now until the "yyyy-MM-dd HH:mm:ss" time; negative once it has passed, 0 when it
     * can't be read.
     */
    @JvmStatic
    fun compareDateHM(time: String): Long {
        val date = DateUtil.parseDate(time, DateUtil.PATTERN_FULL) ?: return 0
        return (date.time - System.currentTimeMillis()) / 1000
    }
}

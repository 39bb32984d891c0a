package com.pelvilin.app.uiframework.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {
    /**
     * The number with exactly scale decimals, rounded half up ("12.5", 2 gives "12.50"); text
     * that is no number gives 0 with those decimals.
     */
    @JvmStatic
    fun keepPrecision(number: String?, scale: Int): String {
        val value = number?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }
}

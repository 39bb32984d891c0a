/*
 * Immutable holder of eleven values, all String except the Int payType, with generated equals,
 * hashCode, copy and toString.
 */
package com.pelvilin.payandshare

data class PrePayBean(
    val appId: String,
    val body: String,
    val nonceStr: String,
    val orderId: String,
    val packageValue: String,
    val partnerId: String,
    val orderType: String,
    val payType: Int,
    val prepayId: String,
    val sign: String,
    val timeStamp: String
)

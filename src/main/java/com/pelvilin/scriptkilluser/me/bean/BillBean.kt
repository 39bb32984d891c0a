/*
 * Holds one bill entry: trade and payment ids, a Double amount, type, balance and trade time.
 */
package com.pelvilin.scriptkilluser.me.bean

class BillBean(
    var id: String,
    var tradeType: String,
    var payOrderNo: String,
    var payId: String,
    var amount: Double,
    var billType: String,
    var balance: String,
    var tradeTime: String
)

/*
 * Maps each QR code kind to an integer status and a label.
 */
package com.pelvilin.android.bean

enum class QRCodeType constructor(var status: Int, var desc: String) {
    Add_FRIEND(2,"好友"),
    RECEVIE_MONEY(0,"收款码"),
    Add_GROUP(3,"加群"),//群聊
}

package com.pelvilin.module_im.chat.entity.forward

/**
 * Type of a forwarded message; the values follow the chat's message types.
 */
enum class RecordTypeEnum(val value: Int, val des: String) {
    Other(0, "消息"),
    Text(1, "文本"),
    Image(2, "图片"),
    Video(4, "视频"),
    Address(7, "位置"),
    Card(8, "名片"),
    GIF(10, "动画表情"),
    Record(19, "聊天记录"),
    ThirdShare(23, "分享");

    companion object {
        /**
         * The type with this value; [Other] for null or an unknown value.
         */
        fun typeOfValue(value: Int?): RecordTypeEnum {
            return values().firstOrNull { it.value == value } ?: Other
        }
    }
}

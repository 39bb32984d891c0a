/*
 * Holds one panel cell's kind and text; both can be changed.
 */
package com.pelvilin.module_im.leancloud.help.emoji

/** 表情面板的一格：普通表情（content 为表情字符）或删除键 */
class EmotionBean(var type: BeanType, var content: String = "") {
    enum class BeanType { TYPE_NORMAL, TYPE_DEL }
}

/*
 * Builds the panel's cells: each code point in EMOJI becomes a TYPE_NORMAL bean through
 * Character.toChars, then one TYPE_DEL bean is appended last, so 20 code points give 21 cells.
 */
package com.pelvilin.module_im.leancloud.help.emoji

object EmojiconHandler {
    private val EMOJI = intArrayOf(
        0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
        0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F62D, 0x1F621, 0x1F631, 0x1F44D, 0x1F44F
    )

    /** 表情面板的全部表情，最后一格为删除键 */
    @JvmStatic
    fun generateEmotionBeanSet(): List<EmotionBean> =
        EMOJI.map { EmotionBean(EmotionBean.BeanType.TYPE_NORMAL, String(Character.toChars(it))) } +
                EmotionBean(EmotionBean.BeanType.TYPE_DEL)
}

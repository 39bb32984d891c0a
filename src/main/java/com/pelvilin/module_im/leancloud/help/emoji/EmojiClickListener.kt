/*
 * Receives taps on emoji panel cells, plain or GIF; the bean may be null.
 */
package com.pelvilin.module_im.leancloud.help.emoji

interface EmojiClickListener {
    fun onEmojiClick(emotionBean: EmotionBean?)
    fun onEmojiGifClick(emojiGifBean: EmotionGifBean?)
}

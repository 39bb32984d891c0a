/*
 * Holds one GIF emoji entry; EmojiGifRecyclerView loads its pics value.
 */
package com.pelvilin.module_im.leancloud.help.emoji

data class EmotionGifBean(var id: String,
                          var pics: String,
                          var title: String,
                          var phizType: Int
)

package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/** Newest last message first. */
class ConversationSortByLastMsgTime : Comparator<ChatItemViewModel> by compareByDescending({ it.lastMsgTime })

/** Rows with a preview (last message or draft) before empty ones. */
class ConversationSortByPreview : Comparator<ChatItemViewModel> by compareByDescending({ !it.preContent.get().isNullOrBlank() })

/** Pinned rows first. */
class ConversationSortByTopStatus : Comparator<ChatItemViewModel> by compareByDescending({ it.topStatus.get() })

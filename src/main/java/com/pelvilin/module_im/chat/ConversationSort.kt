package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/** Newest last message first. */
class ConversationSortByDescending1 : Comparator<ChatItemViewModel> by compareByDescending({ it.lastMsgTime })

/** Rows with a preview (last message or draft) before empty ones. */
class ConversationSortByDescending2 : Comparator<ChatItemViewModel> by compareByDescending({ !it.preContent.get().isNullOrBlank() })

/** Pinned rows first. */
class ConversationSortByDescending3 : Comparator<ChatItemViewModel> by compareByDescending({ it.topStatus.get() })

typealias ChatConfigSortByDescending1 = ConversationSortByDescending1
typealias ChatConfigSortByDescending2 = ConversationSortByDescending2
typealias ChatConfigSortByDescending3 = ConversationSortByDescending3

package com.pelvilin.module_im.chat

/**
 * The message list's handler of conversation updates: its callbacks reach the list through [fragment].
 */
class OnEventHandler(val fragment: MessageFragment)

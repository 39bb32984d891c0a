package com.pelvilin.android

/**
 * Posted on EventBus with the total of unread chat messages.
 */
class RefreshUnreadMsgAllCountEvent(val count: Int)

package com.pelvilin.scriptkilluser.dynamic.bean

/**
 * A user who liked a dynamic, shown by avatar on the detail page.
 */
class DynamicLikeBean(var avatar: String = "")

package com.pelvilin.module_im.leancloud.entity

/**
 * Answer of a batch forward upload: the id the forwarded records are kept under.
 */
class BatchForwardBean(val id: String?)

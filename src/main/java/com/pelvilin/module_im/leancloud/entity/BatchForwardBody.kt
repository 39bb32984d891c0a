package com.pelvilin.module_im.leancloud.entity

/**
 * The messages of one batch forward, uploaded together.
 */
class BatchForwardBody(val forwardList: List<BatchForwardModel>)

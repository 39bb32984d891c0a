/*
 * Wraps several RequestCollocationBean entries in a single collectList property.
 */
package com.pelvilin.module_im.chat.entity

import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean

class RequetColloctionManyBean (var collectList : List<RequestCollocationBean>)

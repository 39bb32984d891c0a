package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

/**
 * 红包的一条领取记录（RedPocketDTO.receiveReds、ResponseRedPocketModel.data）；应用没有读取其字段
 */
class GetRedPocketModel : Serializable

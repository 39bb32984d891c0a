/*
 * A forwarded message carrying a location as its nullable AddressModel.
 */
package com.pelvilin.module_im.chat.entity.forward

import com.pelvilin.module_im.leancloud.entity.AddressModel

class AddressForwardItem(var address: AddressModel?) : ForwardItem()

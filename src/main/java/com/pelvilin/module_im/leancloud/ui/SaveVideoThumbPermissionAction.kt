/*
 * Continues a pending PermissionsDispatcher request as soon as it is invoked, without a prompt of
 * its own.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

internal object SaveVideoThumbPermissionAction : (PermissionRequest) -> Unit{
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }

}

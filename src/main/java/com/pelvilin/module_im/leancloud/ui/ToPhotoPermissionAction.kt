/*
 * Lets the pending PermissionsDispatcher request continue straight away when invoked.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

internal object ToPhotoPermissionAction : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }
}

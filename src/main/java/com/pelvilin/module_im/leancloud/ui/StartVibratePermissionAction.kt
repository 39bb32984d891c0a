/*
 * Proceeds at once with the PermissionsDispatcher request it is given, adding no user prompt.
 */
package com.pelvilin.module_im.leancloud.ui

import permissions.dispatcher.PermissionRequest

internal object StartVibratePermissionAction : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }
}

/*
 * Clears a shared boolean flag when invoked, so it ends up false whether or not it was set.
 */
package com.pelvilin.module_im.leancloud.ui

import kotlin.jvm.internal.Ref

internal class ResetNotJumpAction(private val isNotJump: Ref.BooleanRef) : () -> Unit {

    override fun invoke() {
        if (isNotJump.element) {
            isNotJump.element = false
        }
    }

}

/*
 * An empty view model that only passes the Application to BaseViewModel.
 */
package com.pelvilin.module_im.qrcode.vm

import android.app.Application

import com.pelvilin.app.uiframework.base.BaseViewModel

class QRViewModel(application: Application) : BaseViewModel(application) {
}

// Stand-in for com.luck.picture.lib.event.DiscernQrCodeEvent of the app's PictureSelector fork (not served):
// posted on EventBus when a QR code is read from a previewed image.
package com.luck.picture.lib.event

/** result: the text the QR code holds. */
class DiscernQrCodeEvent(val result: String)

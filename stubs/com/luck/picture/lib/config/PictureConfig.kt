// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (the app's fork is not served):
// the constants the app passes to and compares with the picker.
package com.luck.picture.lib.config

object PictureConfig {
    /** selectionMode: one item; picking it closes the picker (callers also pass it as the literal 1). */
    const val SINGLE = 1

    /** Request code the app uses for a camera shot (the other camera callers use 909 as well). */
    const val REQUEST_CAMERA = 909
}

// Stand-in for PictureSelector's com.luck.picture.lib.style.PictureParameterStyle (the app's fork is not
// served): the look of the preview.
package com.luck.picture.lib.style

class PictureParameterStyle {
    /** Show the "n/total" title above the previewed picture. */
    var isShowTitle = true
}

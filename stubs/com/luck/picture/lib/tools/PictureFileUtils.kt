// Stand-in for PictureSelector's com.luck.picture.lib.tools.PictureFileUtils (the app's fork is not served):
// where the app keeps downloaded pictures and audio. Callers create the folders themselves.
package com.luck.picture.lib.tools

import android.content.Context
import java.io.File

object PictureFileUtils {
    /** Folder for cached and downloaded images, video covers and shared files. */
    @JvmStatic
    fun getDiskCacheDir(context: Context): String = (context.externalCacheDir ?: context.cacheDir).absolutePath

    /** Folder for cached voice messages. */
    @JvmStatic
    fun getAudioDiskCacheDir(context: Context): String = File(getDiskCacheDir(context), "audio").absolutePath
}

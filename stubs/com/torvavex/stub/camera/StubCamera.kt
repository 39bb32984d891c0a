// Stands in for the device camera, which this JVM doesn't have: a preview frame is the picture file named by the
// system property torvavex.camera.frame, handed out as the luminance (Y) plane of an NV21 preview frame.
package com.torvavex.stub.camera

import java.io.File
import javax.imageio.ImageIO

class PreviewFrame(val data: ByteArray, val width: Int, val height: Int)

object StubCamera {
    /** The current frame, or null when no picture is set (the camera sees nothing). */
    @JvmStatic
    fun takePreviewFrame(): PreviewFrame? {
        val file = File(System.getProperty("torvavex.camera.frame") ?: return null)
        val image = (if (file.isFile) ImageIO.read(file) else null) ?: return null
        val w = image.width
        val h = image.height
        val y = ByteArray(w * h)
        for (j in 0 until h) for (i in 0 until w) {
            val p = image.getRGB(i, j)
            y[j * w + i] = ((((p shr 16) and 255) * 299 + ((p shr 8) and 255) * 587 + (p and 255) * 114) / 1000).toByte()
        }
        return PreviewFrame(y, w, h)
    }
}

/*
 * Writes a byte array over a file, creating any missing parent folders first.
 */
package com.pelvilin.module_im.utils

import java.io.File

object FileIOUtils {
    /** 把字节写入文件（覆盖），成功返回 true */
    @JvmStatic
    fun writeFileFromBytesByStream(file: File, bytes: ByteArray?): Boolean {
        if (bytes == null) return false
        file.parentFile?.mkdirs()
        // Open or write errors throw out of here; false is returned only for null bytes.
        file.outputStream().use { it.write(bytes) }
        return true
    }
}

package com.pelvilin.app.uiframework.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object StringUtil {
    @JvmStatic
    fun isNullOrWhiteSpace(str: String?): Boolean = str == null || str.trim().isEmpty()

    /**
     * str itself when it has any text, else def.
     */
    @JvmStatic
    fun emptyOrDefault(str: String?, def: String): String = if (str.isNullOrEmpty()) def else str

    /**
     * The local file name a picture of this url or path is kept under: the last path segment
     * without query or extension, plus ".jpg" (pictures are saved as JPEG).
     */
    @JvmStatic
    fun getPictureFileName(url: String?): String {
        val name = lastSegment(url)
        val base = if (name.contains('.')) name.substringBeforeLast('.') else name
        return (if (base.isEmpty()) System.currentTimeMillis().toString() else base) + ".jpg"
    }

    /**
     * The local file name an audio of this url or path is kept under: its last path segment.
     */
    @JvmStatic
    fun getAudioFileName(url: String?): String {
        val name = lastSegment(url)
        return if (name.isEmpty()) System.currentTimeMillis().toString() + ".aac" else name
    }

    @JvmStatic
    fun copyToClip(text: String) {
        val cm = Tools.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    private fun lastSegment(url: String?): String =
        (url ?: "").substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
}

/*
 * Models a forwarded chat record that contains nested forward items. It can render those items as
 * a readable summary text, one line per item. A summary set explicitly in forwardContents wins;
 * otherwise the getter builds one from forwardItemList each time it is read.
 */
package com.pelvilin.module_im.chat.entity.forward

import com.pelvilin.android.util.UrlUtils

class RecordForwardItem(
        var id: String,
        var forwardTitle: String?,
        var forwardItemList: ArrayList<ForwardItem>?
) : ForwardItem() {
    /**
     * Reads a non-empty stored value as is; a null or empty one falls through to the generated
     * summary.
     */
    var forwardContents: String? = ""
    get() {
        // The built text is returned but never stored in field, so it is rebuilt on every read
        // while field stays empty.
        if (field.isNullOrEmpty()) {
            val result = StringBuilder()
            // A null list yields an empty string. For a text item from A saying hi and an image
            // item from B, the result is "A:hi\nB:[des]", where des is the label for the image's
            // type.
            forwardItemList?.forEachIndexed { index, forwardItem ->
                result.append(forwardItem.sendName)
                    .append(":")
                // Items of any other ForwardItem subtype still get their "name:" prefix but no
                // content after it.
                when (forwardItem) {
                    is TextForwardItem -> {
                        // Text is URL-decoded before it is appended.
                        result.append(UrlUtils.toURLDecoded(forwardItem.text))
                    }
                    is ImageForwardItem -> {
                        result.append("[")
                            .append(RecordTypeEnum.typeOfValue(forwardItem.type).des)
                            .append("]")
                    }
                    is VideoForwardItem -> {
                        result.append("[")
                            .append(RecordTypeEnum.typeOfValue(forwardItem.type).des)
                            .append("]")
                    }
                    is RecordForwardItem -> {
                        // A nested record shows only a fixed marker and is not expanded.
                        result.append("[聊天记录]")
                    }
                }
                // A newline goes between items only, never after the last one.
                if (index != forwardItemList!!.size - 1) {
                    result.append("\n")
                }
            }
            return result.toString()
        } else {
        return field
    }
    }
}

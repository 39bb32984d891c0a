/*
 * Rebuilds forwarded chat content from JSON using fastjson. parseRecordsJson reads an object that
 * holds a forwardItemList array plus sender fields into a RecordForwardItem; it builds a typed
 * ForwardItem for each entry and recurses for nested records. parseForwardJson reads a bare array
 * into a list but keeps only text, image, GIF and video entries, with no sender data. Both catch
 * errors and return from finally, so callers always get a value: the default record, or whatever
 * list was built before the failure.
 */
package com.pelvilin.module_im.utils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.CardForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.GifForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.OtherForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.leancloud.entity.AddressModel

class RecordJsonUtil {
    companion object {
        /**
         * 解析聊天记录数据的Json
         */
        fun parseRecordsJson(jsonStr: String?): RecordForwardItem {
            // This default is returned for null input or for any failure before the root fields
            // are copied, so callers then see an empty id, the title 聊天记录 and a null list.
            val recordForwardItem = RecordForwardItem(
                id = "",
                forwardTitle = "聊天记录",
                forwardItemList = null
            )
            if (jsonStr == null) return recordForwardItem
            try {
                val rootJson = JSONObject.parseObject(jsonStr)
                val list = ArrayList<ForwardItem>()
                // If the key is missing, this is null and reading its size throws; the catch below
                // handles it and the defaults are kept.
                val itemArray = rootJson.getJSONArray("forwardItemList")

                for (i in 0 until itemArray.size) {
                    val itemJSON = itemArray.getJSONObject(i)
                    var item: ForwardItem? = null
                    // getInteger gives null when type is missing, and an entry with a missing or
                    // unknown type matches no branch and is skipped.
                    val type = itemJSON.getInteger("type")

                    if (type != null && type == RecordTypeEnum.Text.value) {
                        val text = itemJSON.getString("text")
                        item = TextForwardItem(text)
                    } else if (type != null && type == RecordTypeEnum.Image.value) {
                        val url = itemJSON.getString("url")
                        val width = itemJSON.getInteger("width")
                        val height = itemJSON.getInteger("height")
                        item = ImageForwardItem(url, width, height)
                    } else if (type != null && type == RecordTypeEnum.GIF.value) {
                        val url = itemJSON.getString("url")
                        item = GifForwardItem(url)
                    } else if (type != null && type == RecordTypeEnum.Video.value) {
                        val url = itemJSON.getString("url")
                        val duration = itemJSON.getLong("duration")
                        val videoThumbUrl = itemJSON.getString("videoThumbUrl")
                        item = VideoForwardItem(url, duration, videoThumbUrl)
                    } else if (type != null && type == RecordTypeEnum.Record.value) {
                        // A nested record entry has the same shape as the root, so it is parsed
                        // recursively from its own JSON text. Its sender fields are then set again
                        // from the same object below.
                        item = parseRecordsJson(itemJSON.toJSONString())
                    } else if (type != null && type == RecordTypeEnum.Address.value) {
                        val address = itemJSON.getString("address")
                        // The address field holds a JSON string of its own, which Gson decodes
                        // separately. A malformed value raises JsonParseException, caught below,
                        // and that ends the whole parse.
                        val addressModel: AddressModel = Gson().fromJson(address, AddressModel::class.java)
                        item = AddressForwardItem(addressModel)
                    } else if (type != null && type == RecordTypeEnum.Card.value) {
                        item = CardForwardItem()
                    } else if (type != null && type == RecordTypeEnum.Other.value) {
                        item = OtherForwardItem()
                    }

                    // Sender fields and the type are copied onto whichever item was built; when no
                    // item was built, these calls do nothing.
                    item?.sendId = itemJSON.getString("sendId")
                    item?.sendName = itemJSON.getString("sendName")
                    item?.sendAvatar = itemJSON.getString("sendAvatar")
                    item?.sendTime = itemJSON.getLong("sendTime")
                    item?.type = itemJSON.getInteger("type")
                    item?.let {
                        list.add(it)
                    }
                }

                // Root fields are copied only after every entry has parsed, so a failure in any
                // entry leaves the whole result at its defaults.
                recordForwardItem.id = rootJson.getString("id")
                recordForwardItem.forwardTitle = rootJson.getString("forwardTitle")
                recordForwardItem.forwardItemList = list
                recordForwardItem.sendId = rootJson.getString("sendId")
                recordForwardItem.sendName = rootJson.getString("sendName")
                recordForwardItem.sendAvatar = rootJson.getString("sendAvatar")
                recordForwardItem.sendTime = rootJson.getLong("sendTime")
                recordForwardItem.type = rootJson.getInteger("type")

            } catch (err: JsonParseException) {
                err.printStackTrace()
            } catch (err: Exception) {
                err.printStackTrace()
            } finally {
                // Returning inside finally makes the function return normally on every path,
                // including after an exception.
                return recordForwardItem
            }
        }
        /**
         * 解析转发消息数据的Json
         */
        fun parseForwardJson(jsonStr: String?): List<ForwardItem> {
            // Returned empty for null input; after a failure it holds only the entries parsed
            // before that point.
            val list = ArrayList<ForwardItem>()
            if (jsonStr == null) return list
            try {
                val itemArray = JSONArray.parseArray(jsonStr)

                for (i in 0 until itemArray.size) {
                    val itemJSON = itemArray.getJSONObject(i)
                    var item: ForwardItem? = null
                    val type = itemJSON.getInteger("type")

                    if (type != null && type == RecordTypeEnum.Text.value) {
                        val text = itemJSON.getString("text")
                        // A missing text or URL becomes an empty string here.
                        item = TextForwardItem(text.orEmpty())
                    } else if (type != null && type == RecordTypeEnum.Image.value) {
                        val url = itemJSON.getString("url")
                        // This format carries no image size, so it is set to 0 by 0; videos
                        // likewise get a duration of 0 and an empty thumbnail below.
                        item = ImageForwardItem(url.orEmpty(), 0, 0)
                    } else if (type != null && type == RecordTypeEnum.GIF.value) {
                        val url = itemJSON.getString("url")
                        item = GifForwardItem(url.orEmpty())
                    } else if (type != null && type == RecordTypeEnum.Video.value) {
                        val url = itemJSON.getString("url")
                        item = VideoForwardItem(url, 0L, "")
                    }
                    // Only the type is copied, so sender fields stay unset in this format, and
                    // entries of any other type were never built.
                    item?.type = type
                    item?.let {
                        list.add(it)
                    }
                }
            }catch (err: JsonParseException) {
                err.printStackTrace()
            } catch (err: Exception) {
                err.printStackTrace()
            } finally {
                // Entries added before an exception are kept in the returned list.
                return list
            }
        }
    }
}

/*
 * Groups a mutable list of QueryChatImgBean media items under one date string.
 */
package com.pelvilin.module_im.chat.entity

import java.util.ArrayList

class QueryChatImgListBean  (var date : String,var list : ArrayList<QueryChatImgBean>)

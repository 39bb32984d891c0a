package com.pelvilin.android.enums

/**
 * What the name-editing page is opened for.
 */
enum class ModifyNamePageType {
    PAGE_MODIFY_GROUP_NAME, //修改群名称
    PAGE_MODIFY_GROUP_NICKNAME, //修改群内昵称
    PAGE_PUBLISH_NOTICE //发布群公告
}

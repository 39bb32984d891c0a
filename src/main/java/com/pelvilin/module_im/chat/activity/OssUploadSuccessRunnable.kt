/*
 * Copies the intent's groupId extra and the given url, which may be null, into the activity's view
 * model, then calls modifyGroupAvatar.
 */
package com.pelvilin.module_im.chat.activity

/**
 * 头像上传完成后（主线程）：记下新头像地址并提交修改
 */
class OssUploadSuccessRunnable(private val activity: GroupPicActivity, private val url: String?) : Runnable {
    override fun run() {
        activity.viewModel.groupId.set(activity.intent.getStringExtra("groupId"))
        activity.viewModel.groupAvatar.set(url)
        activity.modifyGroupAvatar()
    }
}

/*
 * Listener chain for the friend-info screen. Each class holds its parent, so a confirm step
 * reaches FriendInfoActivity through owner.owner.owner. The title bar's right button opens a
 * two-item bottom menu whose first label depends on the block status. That item either unblocks at
 * once or asks for confirmation before blocking, and the second item opens the delete sheet.
 * Confirmed actions call friendInfoViewModel with the user id and a callback built from the id and
 * the calling listener. AddFriendDialogListener is separate: it sends the greeting as a friend
 * request.
 */
package com.pelvilin.module_im.friend.activity

import android.view.View
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.dialog.InputDialog
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar
import com.pelvilin.module_im.friend.dialog.DeleteContactBottomDialog

/** Title bar of FriendInfoActivity: back closes it, the right button opens the more menu. */
class TitleBarListener(val owner: FriendInfoActivity) : CommonTitleBar.OnTitleBarListener {
    override fun onClicked(v: View?, action: Int, extra: String?) {
        when (action) {
            // The left button and the left text both close the screen.
            CommonTitleBar.ACTION_LEFT_BUTTON, CommonTitleBar.ACTION_LEFT_TEXT -> owner.finish()
            // The label is chosen from isBlackStatus when the menu opens; index 0 is that label
            // and index 1 is delete.
            CommonTitleBar.ACTION_RIGHT_BUTTON -> BottomChoiceDialog(owner)
                    .setList(mutableListOf(if (owner.friendInfoViewModel.isBlackStatus.get()) "移出黑名单" else "加入黑名单", "删除"))
                    .setOnItemClickListener(MoreMenuListener(this)).show()
        }
    }
}

/** More menu: 0 blocks or unblocks, 1 asks to delete the friend. */
class MoreMenuListener(val owner: TitleBarListener) : BottomChoiceDialog.OnItemClickListener {
    override fun onItemClick(index: Int) {
        val activity = owner.owner
        // An absent userInfo or id gives an empty string, which is passed on as is.
        val userId = activity.userInfo?.id ?: ""
        when (index) {
            // The status is read again at click time, so the action matches the label unless the
            // status changed while the menu was open.
            0 -> if (activity.friendInfoViewModel.isBlackStatus.get()) {
                // Unblocking needs no confirmation, unlike blocking.
                activity.friendInfoViewModel.moveOutBlack(userId, UnblockCallback(userId, this))
            } else {
                ConfirmDialog(activity).setTitle("加入黑名单")
                        .setMessage("加入黑名单后，你将不再收到对方的消息")
                        .setListener(BlockActionListener(this)).show()
            }
            // The delete sheet shows the friend's nickname as its tip; deletion only runs from its
            // delete click.
            1 -> DeleteContactBottomDialog(activity).setTipName(activity.userInfo?.getNickname())
                    .setOnDeleteClickListener(DeleteActionListener(this)).show()
        }
    }
}

class BlockActionListener(val owner: MoreMenuListener) : ConfirmDialog.DialogListener {
    override fun onConfirm(dialog: ConfirmDialog?) {
        // The dialog closes before the block request is sent.
        dialog?.dismiss()
        val userId = owner.owner.owner.userInfo?.id ?: ""
        // Blocking goes through addBack with a BlockCallback built from the id.
        owner.owner.owner.friendInfoViewModel.addBack(userId, BlockCallback(userId, this))
    }

    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }
}

class DeleteActionListener(val owner: MoreMenuListener) : DeleteContactBottomDialog.OnDeleteClickListener {
    override fun onDeleteClick() {
        // The id is read again here, at click time, rather than reused from the menu step.
        val userId = owner.owner.owner.userInfo?.id ?: ""
        owner.owner.owner.friendInfoViewModel.delete(userId, DeleteCallback(userId, this))
    }
}

/** Greeting dialog of FriendInfoActivity: confirm sends the friend request with the greeting. */
class AddFriendDialogListener(val owner: FriendInfoActivity) : InputDialog.DialogListener {
    override fun onConfirm(dialog: InputDialog?, content: String?) {
        dialog?.dismiss()
        // A null greeting reaches addBuddy as null, while the callback gets an empty string
        // instead.
        owner.friendInfoViewModel.addBuddy(owner.accountId, content, "1", AddFriendCallback(this, content ?: ""))
    }

    override fun onCancel(dialog: InputDialog?) {
        dialog?.dismiss()
    }
}

/*
 * Shows a full-width confirmation dialog at the bottom of the screen for deleting a contact. The
 * constructor inflates and binds the layout and wires both buttons, and each button dismisses the
 * dialog. Callers chain setTipName and setOnDeleteClickListener before showing it. The listener is
 * read only when delete is tapped, so it can be set any time after construction.
 */
package com.pelvilin.module_im.friend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogBottomDeleteContactsBinding

/**
 *  删除联系人弹框
 */
class DeleteContactBottomDialog(context: Context) : BaseDialog(context, Gravity.BOTTOM) {

    private var binding: DialogBottomDeleteContactsBinding? = null
    private var onDeleteClickListener: OnDeleteClickListener? = null

    init {
        val contentView = View.inflate(context, R.layout.dialog_bottom_delete_contacts, null)
        // Binding may be null, so every later access goes through safe calls.
        binding = DataBindingUtil.bind(contentView)
        setView(contentView)
        setCanceledOnTouchOutside(true)

        // 删除
        binding?.tvDelete?.click {
            dismiss()
            // Runs after dismiss; with no listener set, the tap only closes the dialog.
            onDeleteClickListener?.onDeleteClick()
        }

        // 取消
        binding?.txtDialogChoiceCancel?.click {
            dismiss()
        }
    }

    // 设置Tip
    fun setTipName(name: String?): DeleteContactBottomDialog = binding?.let {
        // A null name is rendered by the string template as the literal text "null".
        it.tvTip.text = "将联系人“$name”删除，同时删除该联系人的聊天记录"
        this
    } ?: this

    // 删除响应
    fun setOnDeleteClickListener(listener: OnDeleteClickListener): DeleteContactBottomDialog {
        onDeleteClickListener = listener
        return this
    }

    interface OnDeleteClickListener {
        fun onDeleteClick()
    }

    /**
     * Returning true makes BaseDialog lay the dialog out across the full width.
     */
    override fun getWidthIsFull(): Boolean {
        return true
    }
}

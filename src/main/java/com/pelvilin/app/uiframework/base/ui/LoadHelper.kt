package com.pelvilin.app.uiframework.base.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.util.ToastHelper

/**
 * @Description 页面的加载框、成功提示与空页面
 * <p>
 * Each BaseActivity / BaseFragment holds one. The context is asked for on each call, so a fragment
 * can make its helper before it is attached.
 */
class LoadHelper(private val contextOf: () -> Context?) {

    private var progressDialog: Dialog? = null
    private var progressText: TextView? = null
    private var currentEmptyView: View? = null

    /**
     * An id the page may attach to the empty view it shows (MessageFragment keeps the id of the
     * conversation the empty view stands for); cleared by hideEmptyView.
     */
    var emptyViewId: String? = null

    /**
     * 显示加载框. One dialog per page: a second call only changes the text.
     */
    @JvmOverloads
    fun showProgress(msg: String? = null, cancelable: Boolean = false) {
        val context = contextOf() ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        var dialog = progressDialog
        if (dialog == null) {
            dialog = Dialog(context, R.style.uiframework_LoadingDialog)
            val view = LayoutInflater.from(context).inflate(R.layout.layout_uiframework_loading, null)
            progressText = view.findViewById(R.id.uiframework_loading_text)
            dialog.setContentView(view)
            progressDialog = dialog
        }
        progressText?.text = if (TextUtils.isEmpty(msg)) context.getString(R.string.uiframework_loading) else msg
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgress() {
        val dialog = progressDialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    fun isShowProgress(): Boolean = progressDialog?.isShowing == true

    /**
     * 成功提示
     */
    fun showSuccessToast(msg: String?) {
        ToastHelper.showIconToast(msg)
    }

    /**
     * 空页面: a picture, a line of text and, when btnText is given, a button. The page hands the
     * view to its list adapter as the empty view.
     */
    @JvmOverloads
    fun emptyView(
        text: String?,
        drawableRes: Int = R.drawable.ic_uiframework_empty,
        btnText: String? = "",
        btnBg: Int = 0,
        listener: View.OnClickListener? = null
    ): View? {
        val context = contextOf() ?: return null
        val view = LayoutInflater.from(context).inflate(R.layout.layout_uiframework_empty, null)
        if (drawableRes != 0) view.requireViewById<ImageView>(R.id.uiframework_empty_image).setImageResource(drawableRes)
        view.requireViewById<TextView>(R.id.uiframework_empty_text).text =
            if (TextUtils.isEmpty(text)) context.getString(R.string.uiframework_empty) else text
        val button = view.requireViewById<TextView>(R.id.uiframework_empty_button)
        if (!TextUtils.isEmpty(btnText)) {
            button.visibility = View.VISIBLE
            button.text = btnText
            if (btnBg != 0) button.setBackgroundResource(btnBg)
            button.setOnClickListener(listener)
        }
        currentEmptyView = view
        return view
    }

    /**
     * Hides the empty view made last.
     */
    fun hideEmptyView() {
        currentEmptyView?.visibility = View.GONE
        emptyViewId = null
    }
}

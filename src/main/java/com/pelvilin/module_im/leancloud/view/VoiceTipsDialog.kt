/*
 * Shows a centred, undimmed tip dialog while a voice message is being recorded. The init block
 * inflates the layout and binds this dialog as its viewModel, so the layout reads the observable
 * isPressed flag and the tips text. setPressed switches between the slide-up and loosen-finger
 * tips as the finger moves. show starts the tip image's frame animation, and cancel stops it.
 */
package com.pelvilin.module_im.leancloud.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogVoiceTipsBinding

class VoiceTipsDialog(context: Context) : BaseDialog(context, R.style.DialogTheme) {
    private var mAnimation: AnimationDrawable? = null
    /**
     * Starts as true to match the slide-up tip that init sets first.
     */
    val isPressed = ObservableBoolean(true)
    val tips = ObservableField<String>()

    override fun getWidthIsFull(): Boolean = true

    /**
     * 设置语音文字的提示内容
     */
    fun setPressed(pressed: Boolean) {
        // The flag and text are written only when the pressed state flips, so repeated calls with
        // the same value change nothing.
        if (isPressed.get()) {
            if (!pressed) {
                isPressed.set(false)
                tips.set(context.getString(R.string.loosen_finger_to_cancel))
            }
        } else {
            if (pressed) {
                isPressed.set(true)
                tips.set(context.getString(R.string.slide_up_to_cancel))
            }
        }
    }

    override fun show() {
        super.show()
        // mAnimation is null if the binding was null, and the safe call then skips starting the
        // animation.
        mAnimation?.start()
    }

    override fun cancel() {
        // 停止动画播放
        if (mAnimation != null && mAnimation!!.isRunning) {
            mAnimation?.stop()
        }
        super.cancel()
    }

    /**
     * 语音提示界面
     *
     * @param context 上下文
     */
    init {
        /**
         * 凭借layoutId创建ContentView
         */
        @SuppressLint("InflateParams") val mBinding = DataBindingUtil.bind<DialogVoiceTipsBinding>(
            View.inflate(
                context,
                R.layout.dialog_voice_tips, null
            )
        )
        // Assigning this dialog as viewModel lets layout expressions observe isPressed and tips
        // directly.
        mBinding?.viewModel = this
        tips.set(context.getString(R.string.slide_up_to_cancel))
        // 初始化动画
        mAnimation = mBinding?.imgVoiceTip?.drawable as AnimationDrawable?
        setView(mBinding?.root)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.setDimAmount(0f)
            window?.setGravity(Gravity.CENTER)
            window?.setWindowAnimations(R.style.CenterDialogAnimation)
            window?.decorView?.setPadding(0, 0, 0, 0)
            // The attributes are read, edited and assigned back, because the window's layout size
            // is only applied when the attributes are set again.
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
        }
    }
}

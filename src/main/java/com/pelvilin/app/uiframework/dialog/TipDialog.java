/*
 * Shows a centered dialog with a title, a close icon and a caller-supplied view placed in
 * rlBottom, sized to 80% of the screen width. initView runs from the constructor, and the fluent
 * setters then fill the title and the bottom view. The close icon dismisses the dialog, and back
 * presses are consumed unless outside-touch cancelling is turned on.
 */
package com.pelvilin.app.uiframework.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.base.ui.BaseDialog;
import com.pelvilin.app.uiframework.databinding.DialogTipBinding;
import com.pelvilin.app.uiframework.util.ScreenUtils;

/**
 * @description 带标题查看更多弹框
 */
public class TipDialog extends BaseDialog {
    private Context context;
    DialogTipBinding binding;
    DialogListener mListener;
    boolean cancel;

    public TipDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_tip, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        Window dialogWindow = getWindow();
        // 80% of the screen width, truncated, for example 1080 px gives 864 px.
        dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        // The close icon dismisses directly and does not consult mListener.
        binding.ivClose.setOnClickListener(v -> dismiss());

        // Routes through the override, which records cancel as false and swallows back presses.
        if (!cancel) {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    public TipDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    /**
     * Clears rlBottom so only the given view remains. A view that already has a parent makes
     * addView throw IllegalStateException.
     */
    public TipDialog setViewLayout(View view) {
        binding.rlBottom.removeAllViews();
        binding.rlBottom.addView(view);
        return this;
    }

    public TipDialog setListener(DialogListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Records the flag in cancel, applies it to outside touches, and consumes back presses while
     * it is false.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
        if (cancel) {
            setOnKeyListener(null);
        } else {
            setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    @Override
    public boolean getWidthIsFull() {
        return false;
    }

    public interface DialogListener {
        void onCancel(TipDialog dialog);
    }
}

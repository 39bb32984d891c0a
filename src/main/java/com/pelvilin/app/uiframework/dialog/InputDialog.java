/*
 * Builds a centered dialog with a title, an optional message, a single-line text field with a
 * clear icon, and confirm and cancel buttons, sized to 80% of the screen width. The constructor
 * runs initView, which inflates the layout, wires the buttons, and ties the clear icon's
 * visibility to the field's text through a TextWatcher. Fluent setters store values in fields and
 * update the bound views directly. Confirm hands the typed text to the DialogListener, or
 * dismisses the dialog when no listener is set. Back presses are consumed unless outside-touch
 * cancelling is turned on.
 */
package com.pelvilin.app.uiframework.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.base.ui.BaseDialog;
import com.pelvilin.app.uiframework.databinding.DialogInputBinding;
import com.pelvilin.app.uiframework.util.ResUtils;
import com.pelvilin.app.uiframework.util.ScreenUtils;

import kotlin.ranges.IntRange;

/**
 * @description 输入框弹框
 */
public class InputDialog extends BaseDialog {
    private Context context;
    DialogInputBinding binding;
    DialogListener mListener;
    String title;
    String message;
    /**
     * Link substrings of message. Each index pairs with the same index in destActivitys.
     */
    String[] linkTexts;
    Class<? extends Activity>[] destActivitys;
    String cancelText;
    String confirmText;
    boolean hideTitle;
    boolean hideMessage;
    boolean hideCancel;
    /**
     * Tracks the last setCanceledOnTouchOutside value; false keeps back presses from closing the
     * dialog.
     */
    boolean cancel;
    IntRange boldRange;
    /**
     * Confirm button color, where -1 means unset. Opaque white has the same int value and so also
     * reads as unset.
     */
    int color_2 = -1;

    /**
     * initView runs here, before any setter, so the setters can rely on binding being ready.
     */
    public InputDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_input, null);
        binding = DataBindingUtil.bind(view);
        setView(view);
        Window dialogWindow = getWindow();
        // 80% of the screen width truncated to an int, for example 1080 px becomes 864 px. The
        // height wraps the content.
        dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }

        if (color_2 != -1) {
            binding.tvConfirm.setTextColor(color_2);
        }
        // vMessage collapses when message is null or empty.
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        // Link text wins. Plain text is written only when neither links nor a bold range are set.
        if (linkTexts != null) {
            applyLinkMessage();
        } else if (boldRange == null){
            binding.tvMessage.setText(message);
        }

        if (hideTitle) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        if (hideMessage) {
            binding.tvMessage.setVisibility(View.GONE);
            // New params replace those from the layout and center the title with dp_15 above and
            // below, so it looks right when the message is hidden.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.setMargins(0, ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0, ResUtils.getDimensionPixelSize(R.dimen.dp_15));
            binding.tvTitle.setLayoutParams(lp);
        } else {
            binding.tvMessage.setVisibility(View.VISIBLE);
        }
        // The divider between the buttons goes with the cancel button.
        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }

        // Calls the override, which records cancel as false and installs a key listener that
        // returns true for back, so back is swallowed while the dialog stays cancelable in code.
        if (!cancel) {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            setOnKeyListener((dialog, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the text as a String and decides whether to dismiss; no
                // check is made on the text here.
                if (mListener != null) {
                    mListener.onConfirm(InputDialog.this, binding.etContent.getText().toString());
                } else {
                    dismiss();
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(InputDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // 监听输入框
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field holds text. Because setText also fires
                // this watcher, setContent and the clear icon both keep the icon in step.
                if (s != null && s.toString().length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });

        // 清空输入框
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field triggers afterTextChanged, which then hides the clear icon.
                binding.etContent.setText("");
            }
        });
    }

    private void applyLinkMessage() {
        // message must be non-null and contain every link text, since indexOf returns -1 for a
        // missing one. Only the first match is linked. Example: "See Help now" with link "Help"
        // spans 4..8.
        SpannableString styledText = new SpannableString(message);
        for (int index = 0; index < linkTexts.length; index++) {
            String linkText = linkTexts[index];
            int textStart = message.indexOf(linkText);
            // An effectively final copy of the index for the anonymous span to capture.
            int linkIndex = index;
            styledText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Does not call super, so the link gets the theme color but no underline.
                    ds.setColor(ContextCompat.getColor(context, R.color.color_theme));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (destActivitys[linkIndex] != null) {
                        context.startActivity(new Intent(context, destActivitys[linkIndex]));
                    }
                }
            }, textStart, textStart + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(styledText);
    }

    public InputDialog setListener(DialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public InputDialog setConfirmColor(int color) {
        this.color_2 = color;
        binding.tvConfirm.setTextColor(color);
        return this;
    }

    public InputDialog setBoldRange(IntRange boldRange) {
        this.boldRange = boldRange;
        return this;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        binding.tvTitle.setText(title);
        return this;
    }

    public InputDialog setMessage(String message) {
        this.message = message;
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        return this;
    }

    /**
     * setText fires the TextWatcher, so a non-empty initial content shows the clear icon right
     * away.
     */
    public InputDialog setContent(String content) {
        binding.etContent.setText(content);
        return this;
    }

    public InputDialog setContentHint(String hint) {
        binding.etContent.setHint(hint);
        return this;
    }

    public InputDialog setLinkMessage(String message, String[] linkTexts, Class<? extends Activity>[] destActivitys) {
        this.message = message;
        this.linkTexts = linkTexts;
        this.destActivitys = destActivitys;
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (linkTexts != null) {
            applyLinkMessage();
        } else {
            binding.tvMessage.setText(message);
        }
        return this;
    }

    /**
     * A null or empty value keeps the button's current label on screen, though the field still
     * stores it.
     */
    public InputDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }
        return this;
    }

    /**
     * true hides the cancel button and divider. false does not bring them back.
     */
    public InputDialog setConfirmText(String confirmText, boolean hideCancel) {
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }
        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Empty or null keeps the existing cancel label.
     */
    public InputDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }
        return this;
    }

    public InputDialog hideTitle() {
        this.hideTitle = true;
        binding.tvTitle.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the message text and re-centers the title, the same way as the hideMessage branch in
     * initView.
     */
    public InputDialog hideMessage() {
        this.hideMessage = true;
        binding.tvMessage.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(0, ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0, ResUtils.getDimensionPixelSize(R.dimen.dp_15));
        binding.tvTitle.setLayoutParams(lp);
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

    /**
     * onConfirm gets the typed content, and onCancel gets only the dialog.
     */
    public interface DialogListener {
        void onConfirm(InputDialog dialog, String content);

        void onCancel(InputDialog dialog);
    }

    /**
     * Answers false; initView sets the width to 80% of the screen instead.
     */
    @Override
    public boolean getWidthIsFull() {
        return false;
    }
}

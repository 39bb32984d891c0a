/*
 * Builds a centered confirm dialog with a title, an optional message, and confirm and cancel
 * buttons, sized to 80% of the screen width. The constructor inflates the layout and wires the
 * buttons through initView. After that, each fluent setter stores its value in a field, writes
 * straight to the bound views and returns this for chaining. The message can be plain text, a
 * Spanned, or text whose substrings become clickable links that open activities. Button taps go to
 * a DialogListener when one is set and otherwise dismiss the dialog, and back presses are consumed
 * unless outside-touch cancelling is turned on.
 */
package com.pelvilin.app.uiframework.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.pelvilin.app.uiframework.databinding.DialogConfirmBinding;
import com.pelvilin.app.uiframework.util.ResUtils;
import com.pelvilin.app.uiframework.util.ScreenUtils;

import kotlin.ranges.IntRange;

/**
 * @description 确认弹框
 */
public class ConfirmDialog extends BaseDialog {
    private Context context;
    DialogConfirmBinding binding;
    DialogListener mListener;
    String title;
    String message;
    /**
     * Substrings of message to turn into links. Entry i opens destActivitys[i], so destActivitys
     * must be at least as long as this array.
     */
    String[] linkTexts;
    Class<? extends Activity>[] destActivitys;
    String cancelText;
    String confirmText;
    boolean hideTitle;
    boolean hideMessage;
    boolean hideCancel;
    /**
     * Mirrors the last value passed to setCanceledOnTouchOutside; false means back presses are
     * swallowed.
     */
    boolean cancel;
    /**
     * Stored by setBoldRange and read only in initView, where a non-null value stops plain message
     * text from being set when there are no links.
     */
    IntRange boldRange;
    /**
     * Text color for the confirm button, where -1 means unset. Opaque white is also the int -1, so
     * it reads as unset here. setCanecelColor writes this same field.
     */
    int color_2 = -1;

    /**
     * Runs initView at once, so binding and the click handlers exist before any setter is called;
     * every setter depends on binding being non-null.
     */
    public ConfirmDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        binding = DataBindingUtil.bind(view);
        setView(view);
        Window dialogWindow = getWindow();
        // The width is 80% of the screen width, truncated to an int: a 1080 px screen gives 864
        // px. The height wraps the content.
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
        // vMessage is hidden when message is null or empty.
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        // Links take priority. Plain text is set only when there are no links and no bold range.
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
            // Replacing the title's layout params drops any params from the layout file and
            // centers the title with a dp_15 margin above and below, so it stands alone without
            // the message.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.setMargins(0, ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0, ResUtils.getDimensionPixelSize(R.dimen.dp_15));
            binding.tvTitle.setLayoutParams(lp);
        } else {
            binding.tvMessage.setVisibility(View.VISIBLE);
        }
        // The divider between the buttons is hidden together with the cancel button so no stray
        // line remains.
        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }

        // Goes through the overridden setCanceledOnTouchOutside, which also records cancel as
        // false. setCancelable(true) is followed by a key listener that returns true for back, so
        // back presses are consumed and do not close the dialog.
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
                // With a listener set, the dialog is not dismissed here; the listener must call
                // dismiss itself.
                if (mListener != null) {
                    mListener.onConfirm(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    private void applyLinkMessage() {
        // message must be non-null, since the SpannableString is built from it. Each link text
        // must occur in message, because indexOf returns -1 otherwise and that is not a valid span
        // start. Only the first occurrence is linked. Example: "Read the Terms and Privacy" with
        // links "Terms" and "Privacy" gives spans 9..14 and 19..26.
        SpannableString styledText = new SpannableString(message);
        for (int index = 0; index < linkTexts.length; index++) {
            String linkText = linkTexts[index];
            int textStart = message.indexOf(linkText);
            // A copy of the loop index, because the anonymous span can only capture an effectively
            // final local.
            int linkIndex = index;
            styledText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Sets only the theme color and does not call super, so the default link
                    // underline is not drawn.
                    ds.setColor(ContextCompat.getColor(context, R.color.color_theme));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // A null entry leaves that link styled but doing nothing when tapped.
                    if (destActivitys[linkIndex] != null) {
                        context.startActivity(new Intent(context, destActivitys[linkIndex]));
                    }
                }
            }, textStart, textStart + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan objects.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(styledText);
    }

    public ConfirmDialog setListener(DialogListener listener) {
        this.mListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmColor(int color) {
        this.color_2 = color;
        binding.tvConfirm.setTextColor(color);
        return this;
    }

    /**
     * Colors the cancel button but stores the value in color_2, the same field setConfirmColor
     * uses, so the last call of either one is the value kept.
     */
    public ConfirmDialog setCanecelColor(int color) {
        this.color_2 = color;
        binding.tvCancel.setTextColor(color);
        return this;
    }

    /**
     * Only records the range; no view is touched.
     */
    public ConfirmDialog setBoldRange(IntRange boldRange) {
        this.boldRange = boldRange;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        binding.tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        return this;
    }

    public ConfirmDialog setMessageColor(int color) {
        binding.tvMessage.setTextColor(color);
        return this;
    }

    /**
     * Shows a styled Spanned such as parsed HTML without storing it, so the message field keeps
     * its previous value.
     */
    public ConfirmDialog setMessageHtml(Spanned message) {
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        return this;
    }

    /**
     * With null linkTexts this sets the text just like setMessage. Otherwise the preconditions of
     * applyLinkMessage apply.
     */
    public ConfirmDialog setLinkMessage(String message, String[] linkTexts, Class<? extends Activity>[] destActivitys) {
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

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        binding.tvConfirm.setText(confirmText);
        return this;
    }

    /**
     * Hides the cancel button and its divider when hideCancel is true. Passing false does not show
     * them again.
     */
    public ConfirmDialog setConfirmText(String confirmText, boolean hideCancel) {
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
        binding.tvConfirm.setText(confirmText);
        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        binding.tvCancel.setText(cancelText);
        return this;
    }

    public ConfirmDialog hideTitle() {
        this.hideTitle = true;
        binding.tvTitle.setVisibility(View.GONE);
        return this;
    }

    /**
     * Uses the same title re-layout as the hideMessage branch in initView, so the title sits
     * centered on its own.
     */
    public ConfirmDialog hideMessage() {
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
     * Both callbacks receive the dialog so the handler can dismiss it.
     */
    public interface DialogListener {
        void onConfirm(ConfirmDialog dialog);

        void onCancel(ConfirmDialog dialog);
    }

    /**
     * Answers false; initView sets the width to 80% of the screen instead.
     */
    @Override
    public boolean getWidthIsFull() {
        return false;
    }
}

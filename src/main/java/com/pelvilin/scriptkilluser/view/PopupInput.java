/*
 * Shows a popup with a text field and a send button, sliding in from and back out to the bottom
 * over 100 ms. The caller registers an OnSendListener; tapping send hands it the typed text and
 * then closes the popup.
 */
package com.pelvilin.scriptkilluser.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.app.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopupInput extends BasePopupWindow {

    TextView mTvSend;
    EditText mEdInput;

    private OnSendListener onItemClickListener;

    public PopupInput(Context context) {
        super(context);
        // Inflates the popup_input layout and installs it as the popup's content.
        setContentView(onCreateContentView());
    }

    @Override
    public void onViewCreated(View contentView) {
        mTvSend = (TextView) contentView.findViewById(R.id.tv_send);
        mEdInput = (EditText) contentView.findViewById(com.pelvilin.scriptkilluser.R.id.ed_input);

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the popup stays open; with one, the
                // text is delivered before dismiss() runs.
                if (onItemClickListener != null) {
                    onItemClickListener.onSend("" + mEdInput.getText().toString());
                    dismiss();
                }
            }
        });

    }

    public View onCreateContentView() {
        //原理是把一个View 通过LayoutInflater转化
        return createPopupById(com.pelvilin.scriptkilluser.R.layout.popup_input);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .duration(100)
                        .from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .duration(100)
                        .from(Direction.BOTTOM))
                .toDismiss();
    }


    /**
     * Can be set at any time before the tap, because the field is read when send is tapped, not
     * when the views are looked up.
     */
    public void setSendListener(OnSendListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}

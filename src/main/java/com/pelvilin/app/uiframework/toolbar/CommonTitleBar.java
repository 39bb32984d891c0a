/*
 * Builds a title bar from ctb_* XML attributes, adding its views in code inside a RelativeLayout.
 * The constructor reads each side's type and creates plain TextViews, borderless ImageButtons or
 * inflated layouts through the small factory helpers, then positions them with sideParams or
 * centred params. The left and right taps go through onAction, and the search box calls the
 * listener directly. The listener is read at tap time, so setListener may come after construction.
 * The getters expose whichever optional views were built, and they return null for the rest.
 */
package com.pelvilin.app.uiframework.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvilin.app.uiframework.R;

/**
 * @Description 布局里声明的标题栏
 * <p>
 * Left: a text or an image button; centre: a title or a custom layout; right: a text, an image
 * button or a custom layout — chosen with the ctb_* attributes (attrs_uiframework_titlebar.xml).
 * A tap on the left or right text / button reaches the listener with one of the ACTION_ values.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Codes passed as the action argument of onClicked; no tap reports 5.
     */
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_SEARCH_SUBMIT = 6;

    /**
     * Values compared with the integer ctb_*Type attributes.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_CUSTOM = 3;
    private static final int TYPE_SEARCH = 2;

    /**
     * Always created, unlike the other views, so getRightImageButton never returns null.
     */
    private final ImageButton rightImageButton;
    private View centerCustomView;
    private EditText centerSearchEditText;
    private View rightCustomView;
    private TextView centerTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be recycled; that happens only at the end of this constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // Default colour for every text whose own colour attribute is absent.
        int textColor = getResources().getColor(R.color.uiframework_toolbar_title, null);
        setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_ctb_titleBarColor,
                getResources().getColor(R.color.uiframework_toolbar_bg, null)));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.uiframework_toolbar_height));
        // 15dp in pixels; at density 2, 15 * 2 + 0.5 = 30.5, which truncates to 30 px.
        int padding = dp(15);

        // Defaults to the back-arrow image; a ctb_leftType other than 1 or 2 adds no left view at
        // all.
        int leftType = a.getInt(R.styleable.CommonTitleBar_ctb_leftType, TYPE_IMAGE);
        if (leftType == TYPE_TEXT) {
            TextView leftText = textView(a.getString(R.styleable.CommonTitleBar_ctb_leftText),
                    a.getColor(R.styleable.CommonTitleBar_ctb_leftTextColor, textColor), 15);
            leftText.setPadding(padding, 0, padding, 0);
            leftText.setOnClickListener(v -> onAction(v, ACTION_LEFT_TEXT));
            addView(leftText, sideParams(ALIGN_PARENT_START));
        } else if (leftType == TYPE_IMAGE) {
            ImageButton leftButton = imageButton(a.getResourceId(R.styleable.CommonTitleBar_ctb_leftImageResource,
                    R.drawable.ic_uiframework_toolbar_back));
            leftButton.setOnClickListener(v -> onAction(v, ACTION_LEFT_BUTTON));
            addView(leftButton, sideParams(ALIGN_PARENT_START));
        }

        // Defaults to a text title; a ctb_centerType of 2 builds the search box, and an unknown
        // value leaves the centre empty.
        int centerType = a.getInt(R.styleable.CommonTitleBar_ctb_centerType, TYPE_TEXT);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        if (centerType == TYPE_CUSTOM) {
            // A missing layout id gives null from inflate, so nothing is added and
            // getCenterCustomView stays null.
            centerCustomView = inflate(a.getResourceId(R.styleable.CommonTitleBar_ctb_centerCustomView, 0));
            if (centerCustomView != null) addView(centerCustomView, centerParams);
        } else if (centerType == TYPE_TEXT) {
            TextView title = centerTextView = textView(a.getString(R.styleable.CommonTitleBar_ctb_centerText),
                    a.getColor(R.styleable.CommonTitleBar_ctb_centerTextColor, textColor), 17);
            // Bold is drawn by the paint, so the font stays as it was.
            title.getPaint().setFakeBoldText(true);
            addView(title, centerParams);
        } else if (centerType == TYPE_SEARCH) {
            // 搜索框: the keyboard's search key reports ACTION_SEARCH_SUBMIT with the text as extra
            centerSearchEditText = new EditText(context);
            centerSearchEditText.setSingleLine(true);
            centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            centerSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            centerSearchEditText.setBackgroundResource(R.drawable.bg_uiframework_search);
            centerSearchEditText.setPadding(dp(12), dp(6), dp(12), dp(6));
            // Any editor action, not only the search key, calls the listener with the current
            // text, and returning true consumes it even when no listener is set.
            centerSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (listener != null) listener.onClicked(v, ACTION_SEARCH_SUBMIT, v.getText().toString());
                return true;
            });
            LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            searchParams.addRule(CENTER_VERTICAL);
            // The 50dp start margin keeps the box clear of the left button or text.
            searchParams.setMargins(dp(50), 0, dp(15), 0);
            addView(centerSearchEditText, searchParams);
        }

        // Defaults to 0, which shows no right view beyond the hidden button.
        int rightType = a.getInt(R.styleable.CommonTitleBar_ctb_rightType, 0);
        rightImageButton = imageButton(a.getResourceId(R.styleable.CommonTitleBar_ctb_rightImageResource, 0));
        rightImageButton.setOnClickListener(v -> onAction(v, ACTION_RIGHT_BUTTON));
        // Visible only for type 2; for the other types it stays GONE, so it takes no space next to
        // the right text or custom view.
        rightImageButton.setVisibility(rightType == TYPE_IMAGE ? VISIBLE : GONE);
        addView(rightImageButton, sideParams(ALIGN_PARENT_END));
        if (rightType == TYPE_TEXT) {
            TextView rightText = textView(a.getString(R.styleable.CommonTitleBar_ctb_rightText),
                    a.getColor(R.styleable.CommonTitleBar_ctb_rightTextColor, textColor), 15);
            rightText.setPadding(padding, 0, padding, 0);
            rightText.setOnClickListener(v -> onAction(v, ACTION_RIGHT_TEXT));
            addView(rightText, sideParams(ALIGN_PARENT_END));
        } else if (rightType == TYPE_CUSTOM) {
            rightCustomView = inflate(a.getResourceId(R.styleable.CommonTitleBar_ctb_rightCustomView, 0));
            // Null when no layout id was given; then there is nothing to pad or add.
            if (rightCustomView != null) {
                rightCustomView.setPadding(padding, 0, padding, 0);
                addView(rightCustomView, sideParams(ALIGN_PARENT_END));
            }
        }
        // Every attribute has been read by this point, so recycling here is the last use of the
        // array.
        a.recycle();
    }

    /**
     * Taps are dropped while no listener is set; extra is always null on this path.
     */
    private void onAction(View v, int action) {
        if (listener != null) listener.onClicked(v, action, null);
    }

    private TextView textView(String text, int color, int sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return textView;
    }

    /**
     * Removing the background drops the default button frame; a resId of 0 leaves the button with
     * no image.
     */
    private ImageButton imageButton(int resId) {
        ImageButton button = new ImageButton(getContext());
        button.setBackground(null);
        button.setPadding(dp(15), 0, dp(15), 0);
        if (resId != 0) button.setImageResource(resId);
        return button;
    }

    /**
     * Id 0 means no layout was given and gives null. The view is not attached here; the caller
     * adds it with its own params.
     */
    private View inflate(int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /**
     * Each side view fills the bar's height and is pinned to the given parent edge.
     */
    private LayoutParams sideParams(int rule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    /**
     * Rounds to the nearest pixel for positive values; at density 2.75, 12 becomes 33 + 0.5 =
     * 33.5, which truncates to 33.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * Null unless the centre type is custom and a layout id was given.
     */
    public View getCenterCustomView() {
        return centerCustomView;
    }

    /**
     * Null unless the centre type is text.
     */
    public TextView getCenterTextView() {
        return centerTextView;
    }

    /**
     * Null unless the centre type is the search box.
     */
    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    /**
     * Null unless the right type is custom and a layout id was given.
     */
    public View getRightCustomView() {
        return rightCustomView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public interface OnTitleBarListener {
        /**
         * @param action one of the ACTION_ values
         * @param extra  not used by these actions (null)
         */
        void onClicked(View v, int action, String extra);
    }
}

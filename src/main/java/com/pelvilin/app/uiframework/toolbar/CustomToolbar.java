/*
 * Builds a page header from a Builder by inflating one fixed layout and showing or filling its
 * parts. The constructor sets the background, the left back area, the title and the right text and
 * icon, then calls initSearch when a search hint is set, which swaps the title for a search box.
 * Each optional part is touched only when its Builder value is set, so an unset part keeps what
 * the layout gives it. The search key handler reads the search listener from the Builder when the
 * key is pressed, so the built toolbar keeps a reference to its Builder.
 */
package com.pelvilin.app.uiframework.toolbar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvilin.app.uiframework.R;

/**
 * @Description 页面头部: back icon on the left, a title or a search box in the middle, a text and/or
 * an icon on the right. Made with {@link Builder}; BaseActivity / BaseFragment put it above the page.
 * <p>
 * Views callers look up: toolbar_rightLayout, toolbar_rightButton, toolbar_right_text, et_search.
 */
public class CustomToolbar extends FrameLayout {

    /**
     * 搜索框样式
     */
    public enum SearchStype {
        /** 搜索框占满头部 (no back icon), hint centred */
        FULL_HINT_CENTER,
        /** 返回键 + 搜索框, hint on the left */
        DEF_HINT_LEFT
    }

    private final View contentView;
    private final TextView titleView;

    private CustomToolbar(Context context, Builder builder) {
        super(context);
        // Inflated without attaching and then added, so it gets this FrameLayout's default params.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_uiframework_toolbar, this, false);
        addView(contentView);
        // A null colour keeps the layout's own background.
        if (builder.backGroundColor != null) {
            contentView.setBackgroundColor(builder.backGroundColor);
        }

        // 左侧返回: without a listener it closes the page that holds the toolbar
        View leftLayout = contentView.findViewById(R.id.toolbar_leftLayout);
        ImageView leftButton = contentView.findViewById(R.id.toolbar_leftButton);
        // A full-width search box takes the left slot, so the back area is hidden even when
        // showLeftIcon is true.
        boolean searchFull = builder.searchHint != null && builder.searchStype == SearchStype.FULL_HINT_CENTER;
        leftLayout.setVisibility(builder.showLeftIcon && !searchFull ? VISIBLE : GONE);
        // 0 keeps the icon the layout declares.
        if (builder.leftIconRes != 0) {
            leftButton.setImageResource(builder.leftIconRes);
        }
        if (builder.leftIconOnClickListener != null) {
            leftLayout.setOnClickListener(builder.leftIconOnClickListener);
        } else {
            // Finishes only when the toolbar was built with an Activity context; with any other
            // context the tap does nothing.
            leftLayout.setOnClickListener(v -> {
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            });
        }

        titleView = contentView.findViewById(R.id.toolbar_title);
        // A title that was never set is null and shows as empty text.
        titleView.setText(builder.title);
        if (builder.titleColor != null) {
            titleView.setTextColor(builder.titleColor);
        }

        // 右侧文字 / 图标: each shows only when given
        TextView rightText = contentView.findViewById(R.id.toolbar_right_text);
        // Null or empty text leaves the right text view as the layout has it; the listener may be
        // null, which leaves it without a click listener.
        if (!TextUtils.isEmpty(builder.rightText)) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(builder.rightText);
            if (builder.rightTextColor != null) rightText.setTextColor(builder.rightTextColor);
            rightText.setOnClickListener(builder.rightTextOnClickListener);
        }
        ImageView rightButton = contentView.findViewById(R.id.toolbar_rightButton);
        // 0 leaves the right icon as the layout has it.
        if (builder.rightIconRes != 0) {
            rightButton.setVisibility(VISIBLE);
            rightButton.setImageResource(builder.rightIconRes);
            rightButton.setOnClickListener(builder.rightIconOnClickListener);
        }

        // Any non-null hint, even an empty one, turns on search mode.
        if (builder.searchHint != null) initSearch(builder);
    }

    /**
     * The search box replaces the title. An editable box hands the text to the search listener
     * when the keyboard's search key is pressed; a read-only box hands a tap to the jump listener.
     */
    private void initSearch(Builder builder) {
        titleView.setVisibility(GONE);
        contentView.findViewById(R.id.toolbar_searchLayout).setVisibility(VISIBLE);
        EditText etSearch = contentView.findViewById(R.id.et_search);
        etSearch.setHint(builder.searchHint);
        etSearch.setGravity(builder.searchStype == SearchStype.FULL_HINT_CENTER
                ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        // Null counts as editable, as does the Builder's default of true.
        boolean isInput = builder.searchIsInput == null || builder.searchIsInput;
        if (isInput) {
            etSearch.setOnEditorActionListener((v, actionId, event) -> {
                // Also accepts a hardware Enter key-down, which some keyboards send instead of the
                // search action.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (builder.auctionSearchListener != null) {
                        builder.auctionSearchListener.auctionSearch(v.getText().toString());
                    }
                    // Consumed even with no listener, so the keyboard's default action does not
                    // run.
                    return true;
                }
                // Other actions are passed on, so the default keyboard handling still applies.
                return false;
            });
        } else {
            // Without focus the box cannot take typing, so a tap goes to the jump listener
            // instead.
            etSearch.setFocusable(false);
            etSearch.setCursorVisible(false);
            etSearch.setOnClickListener(builder.searchJumpOnClickListener);
        }
    }

    /**
     * The layout inside this toolbar.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * In search mode the title view is hidden, so this changes nothing on screen.
     */
    public void updateTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Collects settings that are read only in build and later by the search handler; each build
     * call makes a new toolbar from the same values.
     */
    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Nullable colours: null means unset, so the layout's colour is kept.
         */
        private Integer titleColor;
        private boolean showLeftIcon = true;
        private int leftIconRes;
        private OnClickListener leftIconOnClickListener;
        private String rightText;
        private Integer rightTextColor;
        private OnClickListener rightTextOnClickListener;
        private int rightIconRes;
        private OnClickListener rightIconOnClickListener;
        private Integer backGroundColor;
        private String searchHint;
        /**
         * Default style when only a hint is given.
         */
        private SearchStype searchStype = SearchStype.FULL_HINT_CENTER;
        /**
         * Nullable; null is read as true in initSearch.
         */
        private Boolean searchIsInput = true;
        private OnClickListener searchJumpOnClickListener;
        private OnAuctionSearchListener auctionSearchListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder showLeftIcon(boolean showLeftIcon) {
            this.showLeftIcon = showLeftIcon;
            return this;
        }

        public Builder leftIconRes(int leftIconRes) {
            this.leftIconRes = leftIconRes;
            return this;
        }

        public Builder leftIconOnClickListener(OnClickListener listener) {
            this.leftIconOnClickListener = listener;
            return this;
        }

        public Builder rightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder rightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder rightTextOnClickListener(OnClickListener listener) {
            this.rightTextOnClickListener = listener;
            return this;
        }

        public Builder rightIconRes(int rightIconRes) {
            this.rightIconRes = rightIconRes;
            return this;
        }

        public Builder rightIconOnClickListener(OnClickListener listener) {
            this.rightIconOnClickListener = listener;
            return this;
        }

        public Builder backGroundColor(int backGroundColor) {
            this.backGroundColor = backGroundColor;
            return this;
        }

        public Builder searchHint(String searchHint) {
            this.searchHint = searchHint;
            return this;
        }

        public Builder searchStype(SearchStype searchStype) {
            // Null is ignored, so the style is never null when initSearch compares it.
            if (searchStype != null) this.searchStype = searchStype;
            return this;
        }

        public Builder searchIsInput(Boolean searchIsInput) {
            // Null is allowed and is read as editable.
            this.searchIsInput = searchIsInput;
            return this;
        }

        public Builder searchJumpOnClickListener(OnClickListener listener) {
            this.searchJumpOnClickListener = listener;
            return this;
        }

        public Builder auctionSearchListener(OnAuctionSearchListener listener) {
            this.auctionSearchListener = listener;
            return this;
        }

        public CustomToolbar build() {
            return new CustomToolbar(context, this);
        }

        public interface OnAuctionSearchListener {
            void auctionSearch(String content);
        }
    }
}

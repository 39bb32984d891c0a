/*
 * Builds one equal-width text tab per pager page, titled from the adapter, and keeps tabs and
 * pager in step both ways. A tab tap sets the pager's current item, and a page-change listener
 * marks the matching tab selected. The tabs reflect the adapter at the moment of the call; later
 * page changes in the adapter show up only after setupWithViewPager runs again.
 */
package com.pelvilin.scriptkilluser.view.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs titled by the pager's page titles: tapping a tab shows its page, and the tab of the
 * current page is shown selected.
 */
public class XTabLayout extends LinearLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Clears tabs left from an earlier call.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(16);
            tab.setGravity(Gravity.CENTER);
            // Each tab's colour comes from a colour state list, so the selected tab changes colour
            // when select calls setSelected on it.
            tab.setTextColor(getResources().getColorStateList(com.pelvilin.scriptkilluser.R.color.feed_tab_text, null));
            // The index is copied to a final local so the lambda captures this tab's page, not the
            // loop counter.
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the current page's tab right away, since the listener fires only on later page
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the tab at position is selected; a position past the last tab selects none.
            getChildAt(i).setSelected(i == position);
        }
    }
}

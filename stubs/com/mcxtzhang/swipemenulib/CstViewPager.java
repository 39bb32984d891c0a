// Stands in for SwipeDelMenuLayout's CstViewPager (not served): the pager the notice screen pages
// its tabs with; a plain ViewPager.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CstViewPager extends ViewPager {
    public CstViewPager(Context context) {
        super(context);
    }

    public CstViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

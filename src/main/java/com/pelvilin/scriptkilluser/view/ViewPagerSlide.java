/*
 * A ViewPager whose swipe paging stays off until setSlide(true) is called.
 */
package com.pelvilin.scriptkilluser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes by default.
     */
    private boolean isSlide = false;//不可滑动

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean pagingEnabled) {
        isSlide = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, returning false here and in onInterceptTouchEvent means the pager neither
        // consumes nor intercepts touches, so the children on its pages still receive them.
        if (isSlide) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isSlide) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isSlide) {
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

}

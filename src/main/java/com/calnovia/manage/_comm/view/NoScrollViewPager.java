/*
 * Keeps a ViewPager from reacting to touches at all. It never intercepts and never consumes an
 * event, while page changes made from code still work.
 */
package com.calnovia.manage._comm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能滑动切换的ViewPager
 * <p>
 * Swipes are not taken, so the pages' own lists keep every gesture; pages change only through
 * setCurrentItem (e.g. from an IndicatorBar tab).
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines touches that reach the pager itself, so they go back to its
        // parent.
        return false;
    }
}

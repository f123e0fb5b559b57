/*
 * Makes a grid measure to its full content height instead of a scrolling window. It keeps the
 * width spec as given and swaps the parent's height limit for a very large AT_MOST bound.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部内容的GridView
 * <p>
 * It measures tall enough for all its rows and never scrolls itself, so it can sit inside a
 * scrolling list item.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can carry: the grid takes the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced. Under AT_MOST, GridView adds up its rows' heights up
        // to the bound. Shifting by two keeps the value within the 30 bits a MeasureSpec has for
        // size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

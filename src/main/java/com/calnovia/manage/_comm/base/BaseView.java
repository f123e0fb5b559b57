/*
 * FrameLayout base for custom views that keeps the Context and a LayoutInflater for subclasses.
 * Both constructors make the view fill its parent in both directions.
 */
package com.calnovia.manage._comm.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * @Description 自定义View基类
 */

public abstract class BaseView extends FrameLayout {

    protected Context context;
    protected LayoutInflater inflater;


    public BaseView(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected Activity getActivity() {
        // The cast throws ClassCastException when the Context is not itself an Activity, such as a
        // wrapper around one.
        return (Activity) context;
    }
}

/*
 * Every constructor sets the inherited oval flag to true after the superclass constructor
 * finishes. The flag therefore ends up true whatever the superclass set it to.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calnovia.manage._comm.view.roundImageView.RoundedImageView;

/**
 * 圆形图片（头像）
 * <p>
 * A RoundedImageView that always clips its image to a circle.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
        oval = true;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        oval = true;
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oval = true;
    }
}

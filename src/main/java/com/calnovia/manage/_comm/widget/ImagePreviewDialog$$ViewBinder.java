/*
 * Assigns ImagePreviewDialog's pager, indicator layout and progress bar from the views with ids
 * banner_pager, point_lay and progressBar in source, casting each to its field's type. A missing
 * id fails the required lookup. unbind sets all three fields back to null.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ImagePreviewDialog$$ViewBinder<T extends ImagePreviewDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'");
        target.bannerPager = (ViewPager) finder.castView(view, R.id.banner_pager, "field 'bannerPager'");
        view = (View) finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'");
        target.pointLay = (LinearLayout) finder.castView(view, R.id.point_lay, "field 'pointLay'");
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    /**
     * Drops the view references so the dialog no longer holds the layout's views.
     */
    @Override
    public void unbind(T target) {
        target.bannerPager = null;
        target.pointLay = null;
        target.progressBar = null;
    }
    
}

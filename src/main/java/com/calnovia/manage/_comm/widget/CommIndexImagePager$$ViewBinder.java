/*
 * Looks up the banner pager and the indicator row by resource id in the given source, casts them
 * and assigns them to the target's fields, failing with the quoted field name if either is
 * missing. unbind sets both fields back to null.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * @see CommIndexImagePager
 */
public class CommIndexImagePager$$ViewBinder<T extends CommIndexImagePager> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.bannerPager = (ViewPager) finder.castView(
            (View) finder.findRequiredView(source, R.id.banner_pager, "field 'bannerPager'"),
                R.id.banner_pager, "field 'bannerPager'");
        target.pointLay = (LinearLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.point_lay, "field 'pointLay'"),
                R.id.point_lay, "field 'pointLay'");
    }

    @Override
    public void unbind(T target) {
        target.bannerPager = null;
        target.pointLay = null;
    }
}

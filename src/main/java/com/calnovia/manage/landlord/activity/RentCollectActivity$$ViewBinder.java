/*
 * Attaches the views of a RentCollectActivity to its five fields and releases them again. bind
 * finds each required view by id in source, casts it to the field's type and assigns it to target;
 * unbind nulls the same fields. No click handlers are wired here.
 */
package com.calnovia.manage.landlord.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class RentCollectActivity$$ViewBinder<T extends RentCollectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout lacking any of these ids, or holding the wrong view
     * type under one, fails during binding rather than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_first_navi, "field 'tvFirstNavi'");
        target.tvFirstNavi = (TextView) finder.castView(view, R.id.tv_first_navi, "field 'tvFirstNavi'");
        view = (View) finder.findRequiredView(source, R.id.tv_second_navi, "field 'tvSecondNavi'");
        target.tvSecondNavi = (TextView) finder.castView(view, R.id.tv_second_navi, "field 'tvSecondNavi'");
        view = (View) finder.findRequiredView(source, R.id.tv_third_navi, "field 'tvThirdNavi'");
        target.tvThirdNavi = (TextView) finder.castView(view, R.id.tv_third_navi, "field 'tvThirdNavi'");
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity holds no views from a layout
     * that is going away.
     */
    @Override
    public void unbind(T target) {
        target.tvFirstNavi = null;
        target.tvSecondNavi = null;
        target.tvThirdNavi = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}

/*
 * Attaches the views of a BuildingManageActivity to its fields and wires its right toolbar button,
 * then lets those fields go again. bind looks up each required view by id inside source, casts it
 * to the field's declared type and assigns it to target; unbind nulls the same six fields. The
 * quoted description passed with each lookup names the field or method, and ButterKnife uses it in
 * the error it raises when a view is missing or has the wrong type.
 */
package com.calnovia.manage.landlord.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class BuildingManageActivity$$ViewBinder<T extends BuildingManageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind of the activity, so each field points at a view from the current layout;
     * every lookup is required, so a layout lacking any of these ids fails here.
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
        view = (View) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.contentView = (LinearLayout) finder.castView(view, R.id.contentView, "field 'contentView'");
        view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // layout_right gets no field of its own; it is looked up only so that its clicks can be
        // forwarded to the activity's onClick.
        view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
        // The debouncing listener collapses rapid repeated taps, so one burst of taps runs onClick
        // once instead of toggling select mode several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears only the bound fields; the click listener set on layout_right stays on that view.
     */
    @Override
    public void unbind(T target) {
        target.tvFirstNavi = null;
        target.tvSecondNavi = null;
        target.tvThirdNavi = null;
        target.contentView = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}

/*
 * Wires the house-management screen's layout into its view fields and sends taps on the back area
 * and the right-hand filter area to onViewClicked. bind finds each id with findRequiredView, which
 * fails at once if the layout lacks that id, and castView then assigns the view. unbind nulls the
 * four view fields but leaves the click listeners on the views.
 */
package com.calnovia.manage.house.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class NewHouseManageActivity$$ViewBinder<T extends NewHouseManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'");
        target.tvHouseNum = finder.castView(view, R.id.tv_house_num, "field 'tvHouseNum'");
        view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
        target.tvUserNum = finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // Both click targets share onViewClicked, which tells them apart by view id.
        // DebouncingOnClickListener drops a rapid repeat tap before it reaches the activity.
        view = finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvHouseNum = null;
        target.tvUserNum = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}

/*
 * Connects SwitchPoliceStationActivity to its layout. bind looks up the district list, the station
 * list and the swipe refresh layout by resource id, casts each one to its field type and stores it
 * on the target, then wires the right toolbar area to onViewClicked. unbind clears the three view
 * fields so the activity no longer holds them.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SwitchPoliceStationActivity$$ViewBinder<T extends SwitchPoliceStationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
        target.lvDistrict = finder.castView(view, R.id.lv_district, "field 'lvDistrict'");
        view = finder.findRequiredView(source, R.id.lv_police, "field 'lvPolice'");
        target.lvPolice = finder.castView(view, R.id.lv_police, "field 'lvPolice'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeated taps, so a quick double tap
        // does not call onViewClicked for every tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.lvDistrict = null;
        target.lvPolice = null;
        target.swipeRefreshLayout = null;
    }
}

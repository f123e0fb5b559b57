/*
 * Fills OpenDoorRecord2Activity's list and pull-to-refresh fields from the layout, which must hold
 * both ids. unbind clears both fields so the activity no longer holds the views.
 */
package com.calnovia.manage.device.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class OpenDoorRecord2Activity$$ViewBinder<T extends OpenDoorRecord2Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        t.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        t.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}

/*
 * Connects SwitchVillageActivity to its layout by finding the swipe refresh layout and the list
 * view by id, casting them and storing them on the activity's fields. unbind sets both fields back
 * to null. No click handlers are wired here.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class SwitchVillageActivity$$ViewBinder<T extends SwitchVillageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.listView = null;
    }
}

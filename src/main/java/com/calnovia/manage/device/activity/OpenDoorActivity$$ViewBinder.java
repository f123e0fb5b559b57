/*
 * Fills OpenDoorActivity's search box and door grid fields from the layout, which must hold both
 * ids. unbind sets both fields back to null so the activity no longer holds the views.
 */
package com.calnovia.manage.device.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class OpenDoorActivity$$ViewBinder<T extends OpenDoorActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        t.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        t.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        target.editSearch = null;
        target.recycleView = null;
    }
}

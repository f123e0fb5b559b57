/*
 * Copies each of the seven views that AddTemperatureDialog needs from the bound layout into its
 * field by resource id, and sets those fields back to null on unbind. findRequiredView is given a
 * per-field description to report if the id is missing, and castView turns the found view into the
 * field's declared type.
 */
package com.calnovia.manage._comm.widget;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class AddTemperatureDialog$$ViewBinder<T extends AddTemperatureDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the layout passed as source must contain all seven ids, or
     * binding fails naming the missing field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.searchUser = finder.castView(finder.findRequiredView(source, R.id.search_user, "field 'searchUser'"), R.id.search_user, "field 'searchUser'");
        target.etTemperature = finder.castView(finder.findRequiredView(source, R.id.et_temperature, "field 'etTemperature'"), R.id.et_temperature, "field 'etTemperature'");
        target.etUser = finder.castView(finder.findRequiredView(source, R.id.et_user, "field 'etUser'"), R.id.et_user, "field 'etUser'");
        target.btnAddTemperature = finder.castView(finder.findRequiredView(source, R.id.btn_add_temperature, "field 'btnAddTemperature'"), R.id.btn_add_temperature, "field 'btnAddTemperature'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.recycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    }

    /**
     * Nulls exactly the fields that bind set, so the dialog no longer holds any of the views
     * afterwards.
     */
    @Override public void unbind(T target) {
        target.searchUser = null;
        target.etTemperature = null;
        target.etUser = null;
        target.btnAddTemperature = null;
        target.swipeRefreshLayout = null;
        target.recycleView = null;
        target.ivClose = null;
    }
}

/*
 * Looks up the model-name and change-time text views of a device change row by id and assigns them
 * to a ChangeDeviceViewHolder, failing with the quoted field name if either view is missing;
 * unbind nulls both fields.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChangeDeviceRecordAdapter$ChangeDeviceViewHolder$$ViewBinder<T extends ChangeDeviceRecordAdapter.ChangeDeviceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_model_name, "field 'tvModelName'");
        target.tvModelName = finder.castView(view, R.id.tv_model_name, "field 'tvModelName'");
        view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime'");
        target.tvChangeTime = finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvModelName = null;
        target.tvChangeTime = null;
    }
}

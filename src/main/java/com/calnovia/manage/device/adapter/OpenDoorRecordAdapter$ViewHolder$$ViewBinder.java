/*
 * Fills the six TextView fields of OpenDoorRecordAdapter.ViewHolder from a record row and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind with the item view as source,
 * and that call reaches bind here. Every id is required: if the inflated
 * item_device_open_door_record layout lacks one, findRequiredView throws and names the field.
 * castView then assigns the found view to the field's declared type.
 */
package com.calnovia.manage.device.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class OpenDoorRecordAdapter$ViewHolder$$ViewBinder<T extends OpenDoorRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
        target.tvDoorName = finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.temperature_value, "field 'temperatureValue'");
        target.temperatureValue = finder.castView(view, R.id.temperature_value, "field 'temperatureValue'");
        view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
        target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    }

    /**
     * Nulls all six fields, so the holder keeps no references to its views after unbinding.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvTime = null;
        target.tvDoorName = null;
        target.tvStatus = null;
        target.temperatureValue = null;
        target.tvHouseName = null;
    }
}

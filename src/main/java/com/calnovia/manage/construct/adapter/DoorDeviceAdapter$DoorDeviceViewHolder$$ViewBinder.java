/*
 * ButterKnife view binder for DoorDeviceAdapter.DoorDeviceViewHolder. bind looks up each of the
 * twelve required views in source by resource id and stores it in the holder field of the same
 * name, cast to that field's type. unbind nulls the same twelve fields, so the holder stops
 * referencing the item views.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DoorDeviceAdapter$DoorDeviceViewHolder$$ViewBinder<T extends DoorDeviceAdapter.DoorDeviceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each id names the target field, so a lookup failure can
    // point at the field whose view is absent from item_door_device.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.iv_door, "field 'ivDoor'");
    target.ivDoor = finder.castView(view, R.id.iv_door, "field 'ivDoor'");
    view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
    target.tvDoorName = finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
    view = finder.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'");
    target.tvDeviceCode = finder.castView(view, R.id.tv_device_code, "field 'tvDeviceCode'");
    // All of these lookups are required; removing any of these ids from the layout makes bind fail
    // for every row.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_device_status, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tv_device_status, "field 'tvDeviceStatus'");
    view = finder.findRequiredView(source, R.id.iv_device_status, "field 'ivDeviceStatus'");
    target.ivDeviceStatus = finder.castView(view, R.id.iv_device_status, "field 'ivDeviceStatus'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // viewBottom is declared as a plain View, so the found view is assigned directly, without
    // castView.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
  }

  /**
   * Every field set in bind is cleared here; a field added to one method needs the matching line
   * in the other, or a stale view reference would remain after unbinding.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.ivDoor = null;
    target.tvDoorName = null;
    target.tvDeviceCode = null;
    target.tvTime = null;
    target.ivStatus = null;
    target.tvDeviceStatus = null;
    target.ivDeviceStatus = null;
    target.tvChange = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.viewBottom = null;
  }
}

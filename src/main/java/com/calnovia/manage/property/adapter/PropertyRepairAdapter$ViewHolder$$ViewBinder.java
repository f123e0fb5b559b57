/*
 * Fills the six view fields of a PropertyRepairAdapter.ViewHolder from its item layout, and clears
 * them again. ButterKnife.bind in the holder's constructor reaches bind here.
 */
package com.calnovia.manage.property.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PropertyRepairAdapter$ViewHolder$$ViewBinder<T extends PropertyRepairAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by its id in source and casts it to the field's declared
    // type. The quoted field name is put into the error raised when the id is absent or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType'");
    target.tvDeviceType = finder.castView(view, R.id.tv_device_type, "field 'tvDeviceType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    target.tvEnterMsg = finder.castView(view, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    view = finder.findRequiredView(source, R.id.tv_repair_info, "field 'tvRepairInfo'");
    target.tvRepairInfo = finder.castView(view, R.id.tv_repair_info, "field 'tvRepairInfo'");
  }

  @Override
  public void unbind(T target) {
    // Nulling releases the holder's references to the row views. bindData would then fail on a
    // null field until bind runs again.
    target.tvName = null;
    target.tvHouse = null;
    target.tvDeviceType = null;
    target.tvTime = null;
    target.tvEnterMsg = null;
    target.tvRepairInfo = null;
  }
}

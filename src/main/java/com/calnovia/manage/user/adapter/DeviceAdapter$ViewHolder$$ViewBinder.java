/*
 * Connects the two annotated text fields of a device-list row holder to their views. bind looks up
 * each id in the row, fails if that view is absent, casts it to the field's type and stores it;
 * unbind clears both fields again.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DeviceAdapter$ViewHolder$$ViewBinder<T extends DeviceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.tvDeviceName = null;
    target.tvStatus = null;
  }
}

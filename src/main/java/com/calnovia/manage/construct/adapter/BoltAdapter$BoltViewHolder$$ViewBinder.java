/*
 * Binds BoltViewHolder's eight view fields from the item layout by id and clears them again in
 * unbind. The holder's constructor calls ButterKnife.bind(this, itemView), which runs bind with
 * the item view as the source. BoltAdapter then reads these fields in onBindViewHolder to fill in
 * text and images and to attach click listeners.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BoltAdapter$BoltViewHolder$$ViewBinder<T extends BoltAdapter.BoltViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair finds the view, failing with the quoted field name if the id is absent. It then
    // casts the view to the field's declared type, which fails the same way on a type mismatch.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.iv_bolt, "field 'ivBolt'");
    target.ivBolt = finder.castView(view, R.id.iv_bolt, "field 'ivBolt'");
    view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
    target.tvDoorName = finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
    view = finder.findRequiredView(source, R.id.tv_bolt_code, "field 'tvBoltCode'");
    target.tvBoltCode = finder.castView(view, R.id.tv_bolt_code, "field 'tvBoltCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_device_status, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tv_device_status, "field 'tvDeviceStatus'");
    view = finder.findRequiredView(source, R.id.iv_device_status, "field 'ivDeviceStatus'");
    target.ivDeviceStatus = finder.castView(view, R.id.iv_device_status, "field 'ivDeviceStatus'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the item's views.
    target.layoutContent = null;
    target.ivBolt = null;
    target.tvDoorName = null;
    target.tvBoltCode = null;
    target.tvTime = null;
    target.tvDeviceStatus = null;
    target.ivDeviceStatus = null;
    target.tvDelete = null;
  }
}

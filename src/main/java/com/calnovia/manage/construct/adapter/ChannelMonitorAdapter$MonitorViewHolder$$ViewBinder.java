/*
 * Fills the nine view fields of ChannelMonitorAdapter$MonitorViewHolder from an item view, looking
 * each one up by id and casting it to the field's type, and nulls them all in unbind. The holder's
 * constructor calls ButterKnife.bind(this, itemView), which runs bind with the item view as the
 * source.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChannelMonitorAdapter$MonitorViewHolder$$ViewBinder<T extends ChannelMonitorAdapter$MonitorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id, or a view of another type, stops binding with an error naming the field in
    // quotes. The layout and the field declarations must therefore change together.
    view = finder.findRequiredView(source, R.id.tv_channel_num, "field 'tvChannelNum'");
    target.tvChannelNum = finder.castView(view, R.id.tv_channel_num, "field 'tvChannelNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_monitor_name, "field 'tvMonitorName'");
    target.tvMonitorName = finder.castView(view, R.id.tv_monitor_name, "field 'tvMonitorName'");
    view = finder.findRequiredView(source, R.id.tv_monitor_status, "field 'tvMonitorStatus'");
    target.tvMonitorStatus = finder.castView(view, R.id.tv_monitor_status, "field 'tvMonitorStatus'");
    view = finder.findRequiredView(source, R.id.tv_device_status, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tv_device_status, "field 'tvDeviceStatus'");
    view = finder.findRequiredView(source, R.id.iv_device_status, "field 'ivDeviceStatus'");
    target.ivDeviceStatus = finder.castView(view, R.id.iv_device_status, "field 'ivDeviceStatus'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_open_status, "field 'tvOpenStatus'");
    target.tvOpenStatus = finder.castView(view, R.id.tv_open_status, "field 'tvOpenStatus'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field keeps a released holder from pointing at its old views. A field added
    // to the holder needs a matching line here and in bind.
    target.tvChannelNum = null;
    target.tvTime = null;
    target.tvMonitorName = null;
    target.tvMonitorStatus = null;
    target.tvDeviceStatus = null;
    target.ivDeviceStatus = null;
    target.layoutContent = null;
    target.tvOpenStatus = null;
    target.tvDelete = null;
  }
}

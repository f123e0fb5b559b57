/*
 * Binds the eleven view fields of a VideoAdapter$DoorDeviceViewHolder: bind looks up each view by
 * its id in the source, requiring it to exist, and casts it into the field. unbind sets the same
 * eleven fields back to null.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class VideoAdapter$DoorDeviceViewHolder$$ViewBinder<T extends VideoAdapter$DoorDeviceViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * The single view variable is reused for every lookup, and the order of lookups does not matter
   * because each field depends only on its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field text
    // names the affected field in that failure.
    view = finder.findRequiredView(source, R.id.tv_video_code, "field 'tvVideoCode'");
    target.tvVideoCode = finder.castView(view, R.id.tv_video_code, "field 'tvVideoCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_channel_num, "field 'tvChannelNum'");
    target.tvChannelNum = finder.castView(view, R.id.tv_channel_num, "field 'tvChannelNum'");
    view = finder.findRequiredView(source, R.id.tv_one_title, "field 'tvOneTitle'");
    target.tvOneTitle = finder.castView(view, R.id.tv_one_title, "field 'tvOneTitle'");
    view = finder.findRequiredView(source, R.id.tv_channel1_name, "field 'tvChannel1Name'");
    target.tvChannel1Name = finder.castView(view, R.id.tv_channel1_name, "field 'tvChannel1Name'");
    view = finder.findRequiredView(source, R.id.tv_two_title, "field 'tvTwoTitle'");
    target.tvTwoTitle = finder.castView(view, R.id.tv_two_title, "field 'tvTwoTitle'");
    view = finder.findRequiredView(source, R.id.tv_channel2_name, "field 'tvChannel2Name'");
    target.tvChannel2Name = finder.castView(view, R.id.tv_channel2_name, "field 'tvChannel2Name'");
    view = finder.findRequiredView(source, R.id.tv_device_status, "field 'tvDeviceStatus'");
    target.tvDeviceStatus = finder.castView(view, R.id.tv_device_status, "field 'tvDeviceStatus'");
    // castView converts the found view into the field's declared type, here an ImageView, so a
    // layout that puts another view type under this id fails at this step.
    view = finder.findRequiredView(source, R.id.iv_device_status, "field 'ivDeviceStatus'");
    target.ivDeviceStatus = finder.castView(view, R.id.iv_device_status, "field 'ivDeviceStatus'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Each field set in bind is cleared here, so after unbind the holder no longer refers to the
   * row's views; a field added to the holder needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.tvVideoCode = null;
    target.tvTime = null;
    target.tvChannelNum = null;
    target.tvOneTitle = null;
    target.tvChannel1Name = null;
    target.tvTwoTitle = null;
    target.tvChannel2Name = null;
    target.tvDeviceStatus = null;
    target.ivDeviceStatus = null;
    target.layoutContent = null;
    target.tvDelete = null;
  }
}

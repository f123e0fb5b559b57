/*
 * Fills UserInfoDialog's ten view fields from a view hierarchy and clears them again. bind looks
 * up each id as a required view, so binding fails when the source lacks one of the ids. It then
 * casts the view to the field's declared type. The quoted field names label those lookups and
 * casts. unbind sets every field back to null so the dialog no longer holds the views, and it
 * should be called only after bind.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserInfoDialog$$ViewBinder<T extends UserInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is assigned before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time_register, "field 'tvTimeRegister'");
    target.tvTimeRegister = finder.castView(view, R.id.tv_time_register, "field 'tvTimeRegister'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'");
    target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'");
    view = finder.findRequiredView(source, R.id.tv_monitoring, "field 'tvMonitoring'");
    target.tvMonitoring = finder.castView(view, R.id.tv_monitoring, "field 'tvMonitoring'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.iv_top_image, "field 'ivTopImage'");
    target.ivTopImage = finder.castView(view, R.id.iv_top_image, "field 'ivTopImage'");
  }

  /**
   * Clears the same ten fields that bind assigns, so the two lists must stay in step when a field
   * is added.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvTimeRegister = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvId = null;
    target.tvLock = null;
    target.tvMonitoring = null;
    target.ivClose = null;
    target.ivTopImage = null;
  }
}

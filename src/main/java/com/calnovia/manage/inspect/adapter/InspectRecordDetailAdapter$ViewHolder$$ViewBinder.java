/*
 * Binds the inspection record row's user-name text, time text and image container to the holder's
 * fields by id, and unbind sets all three back to null.
 */
package com.calnovia.manage.inspect.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class InspectRecordDetailAdapter$ViewHolder$$ViewBinder<T extends InspectRecordDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sys_name, "field 'tv_sys_name'");
    target.tv_sys_name = finder.castView(view, R.id.tv_sys_name, "field 'tv_sys_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layout_id_img'");
    target.layout_id_img = finder.castView(view, R.id.layout_id_img, "field 'layout_id_img'");
  }

  /**
   * Cleared to null, so touching these fields after unbinding fails instead of reaching views that
   * were released.
   */
  @Override public void unbind(T target) {
    target.tv_sys_name = null;
    target.tv_time = null;
    target.layout_id_img = null;
  }
}

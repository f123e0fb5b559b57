/*
 * Binds and releases the five view fields of a TemperatureAdapter.ViewHolder: the content area,
 * the delete text and the three text views for time, value and user name. bind finds each view by
 * id in the source and casts it into its holder field; unbind sets all five back to null.
 */
package com.calnovia.manage.temperature.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class TemperatureAdapter$ViewHolder$$ViewBinder<T extends TemperatureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes bind fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.temperature_add_time, "field 'temperatureAddTime'");
    target.temperatureAddTime = finder.castView(view, R.id.temperature_add_time, "field 'temperatureAddTime'");
    view = finder.findRequiredView(source, R.id.temperature_value, "field 'temperatureValue'");
    target.temperatureValue = finder.castView(view, R.id.temperature_value, "field 'temperatureValue'");
    view = finder.findRequiredView(source, R.id.temperature_user_name, "field 'temperatureUserName'");
    target.temperatureUserName = finder.castView(view, R.id.temperature_user_name, "field 'temperatureUserName'");
  }

  /**
   * Drops every view reference the holder got in bind.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvDelete = null;
    target.temperatureAddTime = null;
    target.temperatureValue = null;
    target.temperatureUserName = null;
  }
}

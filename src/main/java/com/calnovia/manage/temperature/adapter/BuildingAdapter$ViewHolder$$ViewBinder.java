/*
 * Fills and clears the five view fields of a BuildingAdapter.ViewHolder through ButterKnife. bind
 * looks up each view by resource id in the given source and casts it into the matching holder
 * field, and unbind sets those same five fields back to null, so the holder's fields are usable
 * only between the two calls.
 */
package com.calnovia.manage.temperature.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BuildingAdapter$ViewHolder$$ViewBinder<T extends BuildingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if the source has no view with that id, the finder fails and names
   * the quoted field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName'");
    target.tvUnitName = finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend'");
    target.ivExtend = finder.castView(view, R.id.iv_extend, "field 'ivExtend'");
    view = finder.findRequiredView(source, R.id.layout_extend, "field 'layoutExtend'");
    target.layoutExtend = finder.castView(view, R.id.layout_extend, "field 'layoutExtend'");
    view = finder.findRequiredView(source, R.id.tv_house_delete, "field 'tvHouseDelete'");
    target.tvHouseDelete = finder.castView(view, R.id.tv_house_delete, "field 'tvHouseDelete'");
    view = finder.findRequiredView(source, R.id.tv_house_msg, "field 'tvHouseMsg'");
    target.tvHouseMsg = finder.castView(view, R.id.tv_house_msg, "field 'tvHouseMsg'");
  }

  /**
   * After this, every bound field reads null, so the holder must not touch its views again.
   */
  @Override public void unbind(T target) {
    target.tvUnitName = null;
    target.ivExtend = null;
    target.layoutExtend = null;
    target.tvHouseDelete = null;
    target.tvHouseMsg = null;
  }
}

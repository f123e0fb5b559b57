/*
 * Binds the vacant-house row's time text and house-name text to the holder's fields by id, and
 * unbind sets both back to null.
 */
package com.calnovia.manage.inspect.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class VacantHouseAdapter$ViewHolder$$ViewBinder<T extends VacantHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tv_house_name'");
    target.tv_house_name = finder.castView(view, R.id.tv_house_name, "field 'tv_house_name'");
  }

  /**
   * Nulls the two fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_time = null;
    target.tv_house_name = null;
  }
}

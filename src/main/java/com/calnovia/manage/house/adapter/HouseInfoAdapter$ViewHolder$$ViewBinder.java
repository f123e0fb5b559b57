/*
 * Wires the two text fields of HouseInfoAdapter's row holder to views found by id in the inflated
 * row, failing if either is missing, and clears both again on unbind.
 */
package com.calnovia.manage.house.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseInfoAdapter$ViewHolder$$ViewBinder<T extends HouseInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.tvName = null;
    target.tvStatus = null;
  }
}

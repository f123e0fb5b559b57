/*
 * Fills and clears the two text fields of a TemperatureUserAdapter.ViewHolder. bind finds the name
 * and phone views by id in the source, and a missing id makes it fail. unbind nulls both fields.
 */
package com.calnovia.manage.temperature.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class TemperatureUserAdapter$ViewHolder$$ViewBinder<T extends TemperatureUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
  }

  @Override public void unbind(T target) {
    target.userName = null;
    target.userPhone = null;
  }
}

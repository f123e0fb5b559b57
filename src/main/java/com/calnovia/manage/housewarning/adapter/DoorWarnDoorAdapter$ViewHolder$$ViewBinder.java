/*
 * Connects the tvNum and tvName fields of a DoorWarnDoorAdapter holder to the tv_num and
 * tv_door_name views of its row, failing with the field's name if either id is missing. unbind
 * nulls both fields.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DoorWarnDoorAdapter$ViewHolder$$ViewBinder<T extends DoorWarnDoorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_door_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.tvNum = null;
    target.tvName = null;
  }
}

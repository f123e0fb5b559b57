/*
 * Attaches the container layout of the user-picking screen to the target's contentView field,
 * where the activity later adds the user list; unbind clears that field.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class ChooseUserActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ChooseUserActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
  }
}

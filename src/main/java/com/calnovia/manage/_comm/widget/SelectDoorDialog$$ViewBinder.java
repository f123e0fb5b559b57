/*
 * Assigns the door dialog's close icon and grid view from the source view by id, failing if either
 * is absent, and nulls both on unbind; no click handlers are wired here.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class SelectDoorDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.SelectDoorDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.gridView = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for BuildingSelectDialog: bind finds the required
 * linearLayout by id in the source and casts it into the dialog's field, and unbind sets that
 * field back to null.
 */
package com.calnovia.manage.landlord.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class BuildingSelectDialog$$ViewBinder<T extends BuildingSelectDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.linearLayout = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for BuildingSelectHolder: bind finds the required
 * recycleView by id in the source and casts it into the holder's field, and unbind sets that field
 * back to null.
 */
package com.calnovia.manage.landlord.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class BuildingSelectHolder$$ViewBinder<T extends BuildingSelectHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for RegisterRenterHolder: bind looks up the required
 * recycleView in the source and stores it in the holder's field, and unbind sets it back to null
 * so the holder drops its reference.
 */
package com.calnovia.manage.landlord.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class RegisterRenterHolder$$ViewBinder<T extends RegisterRenterHolder> implements ViewBinder<T> {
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

/*
 * Implements ButterKnife's ViewBinder for RenterInfoDialog: bind looks up the required top image
 * and close-button ImageViews in the source and stores them in the dialog's fields, throwing if
 * either id is missing, and unbind nulls both.
 */
package com.calnovia.manage.landlord.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class RenterInfoDialog$$ViewBinder<T extends RenterInfoDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_image, "field 'ivTopImage'");
    target.ivTopImage = finder.castView(view, R.id.iv_top_image, "field 'ivTopImage'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    target.ivTopImage = null;
    target.ivClose = null;
  }
}

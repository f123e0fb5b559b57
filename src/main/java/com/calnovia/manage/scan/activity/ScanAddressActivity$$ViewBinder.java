/*
 * Assigns the scan screen's image view and ZXing scanner view to the activity's fields, failing
 * fast when the layout lacks either id.
 */
package com.calnovia.manage.scan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ScanAddressActivity$$ViewBinder<T extends ScanAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code_image, "field 'ivCodeImage'");
    target.ivCodeImage = finder.castView(view, R.id.tv_code_image, "field 'ivCodeImage'");
    view = finder.findRequiredView(source, R.id.zxingView, "field 'zBarView'");
    target.zBarView = finder.castView(view, R.id.zxingView, "field 'zBarView'");
  }

  /**
   * Nulls both fields so the activity stops holding the views once they are unbound.
   */
  @Override
  public void unbind(T target) {
    target.ivCodeImage = null;
    target.zBarView = null;
  }
}

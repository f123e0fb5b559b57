/*
 * Looks up the tv_cancel text view by id and assigns it to AccountCancellationActivity's field,
 * failing if the layout lacks it. unbind sets the field back to null.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class AccountCancellationActivity$$ViewBinder<T extends AccountCancellationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
  }

  @Override
  public void unbind(T target) {
    target.tvCancel = null;
  }
}

/*
 * Wires the password-change screen's three text inputs into the target activity's fields and sends
 * taps on the confirm button to its no-argument onClick through a debouncing listener that drops
 * rapid repeat taps. bind must run after the content view is set, because findRequiredView looks
 * up each id in the source. unbind clears the three fields but leaves the button listener
 * attached.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ChangePwdActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ChangePwdActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_new, "field 'editPwdNew'");
    target.editPwdNew = finder.castView(view, R.id.edit_pwd_new, "field 'editPwdNew'");
    view = finder.findRequiredView(source, R.id.edit_confirm, "field 'editConfirm'");
    target.editConfirm = finder.castView(view, R.id.edit_confirm, "field 'editConfirm'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editPwd = null;
    target.editPwdNew = null;
    target.editConfirm = null;
  }
}

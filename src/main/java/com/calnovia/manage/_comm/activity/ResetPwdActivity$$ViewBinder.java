/*
 * Binds the reset-password screen into a ResetPwdActivity. bind stores the phone, code and both
 * password inputs plus the get-code label in the target's fields. Debounced clicks from the
 * get-code label and the submit button both go to the single onClick(View), which tells them apart
 * by view id. unbind nulls the five fields; the submit button has no field, so nothing there needs
 * clearing.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ResetPwdActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_confirm, "field 'editPwdConfirm'");
    target.editPwdConfirm = finder.castView(view, R.id.edit_pwd_confirm, "field 'editPwdConfirm'");
    // Submit is looked up only to attach its listener, which is why its description names just the
    // method.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.editPwd = null;
    target.editPwdConfirm = null;
  }
}

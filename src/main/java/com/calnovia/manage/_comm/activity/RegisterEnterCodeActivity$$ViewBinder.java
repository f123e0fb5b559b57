/*
 * Binds the enter-code screen's views into a RegisterEnterCodeActivity. bind looks up the phone
 * label, the code input widget, the error label and the resend label by id, and stores each in the
 * target's field. It also sends debounced clicks on the resend label to onViewClicked. unbind
 * nulls all four fields.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.widget.VerificationCodeInputView;
import com.nnccom.manage.R;

public class RegisterEnterCodeActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.RegisterEnterCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.verification_code, "field 'verificationCode'");
    view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tvErrorInfo'");
    target.tvErrorInfo = finder.castView(view, R.id.tv_error_info, "field 'tvErrorInfo'");
    view = finder.findRequiredView(source, R.id.code_time_count, "field 'codeTimeCount' and method 'onViewClicked'");
    target.codeTimeCount = finder.castView(view, R.id.code_time_count, "field 'codeTimeCount'");
    // The listener goes on the resend label because view still holds it from the lookup just
    // above. DebouncingOnClickListener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPhone = null;
    target.verificationCode = null;
    target.tvErrorInfo = null;
    target.codeTimeCount = null;
  }
}

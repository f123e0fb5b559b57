/*
 * Binds AddPhoneUserActivity's phone field and get-code button to its fields, and routes every
 * text change of the field to onTextChanged. Clicks on the get-code button and the back view go to
 * onClick through debouncing listeners that drop rapid repeat taps. Each lookup uses
 * findRequiredView, so a missing id fails binding, and unbind nulls only the two field references.
 */
package com.calnovia.manage.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddPhoneUserActivity$$ViewBinder<T extends AddPhoneUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone' and method 'onTextChanged'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = finder.castView(view, R.id.bt_get_code, "field 'btGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back view is bound for its click alone, with no field assignment.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUserPhone = null;
    target.btGetCode = null;
  }
}

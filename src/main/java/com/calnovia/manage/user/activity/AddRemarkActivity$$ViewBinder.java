/*
 * Gives AddRemarkActivity its etUserPhone field and its next and submit buttons, and calls
 * onTextChanged with the new text on every edit of that field. Clicks on the next, submit and back
 * views all go to the same onClick through debouncing listeners. findRequiredView throws if any of
 * the four ids is absent from the layout. unbind nulls the three fields, while the attached
 * listeners stay on the views.
 */
package com.calnovia.manage.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddRemarkActivity$$ViewBinder<T extends AddRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is assigned before the watcher is added, so etUserPhone is already set when
    // onTextChanged first reads it.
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
    view = finder.findRequiredView(source, R.id.phone_btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.phone_btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.bt_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    target.btnNext = null;
    target.btnSubmit = null;
  }
}

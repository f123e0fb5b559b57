/*
 * Connects AuthInfoActivity to its layout: bind looks up the name field, the identity field and
 * the submit button by id in the given source and stores them in the activity's fields. It routes
 * taps on the submit button, the back area, the scan icon and the non-mainland link to the single
 * onViewClicked method, which tells them apart by view id. unbind clears only the three view
 * fields, and the click listeners stay attached to their views.
 */
package com.calnovia.manage.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AuthInfoActivity$$ViewBinder<T extends AuthInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so
    // activity_auth_info must contain every id used in this method.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity'");
    target.etIdentity = finder.castView(view, R.id.et_identity, "field 'etIdentity'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // The debouncing listener filters out rapid repeat taps before they reach onViewClicked, and
    // the same kind of listener wraps each of the four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_to_non_continental, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etIdentity = null;
    target.btSubmit = null;
  }
}

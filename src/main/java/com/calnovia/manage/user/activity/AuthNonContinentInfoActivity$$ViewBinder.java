/*
 * Connects AuthNonContinentInfoActivity to its layout: bind stores the name field, the document
 * field and the commit button in the activity's fields. Taps on the commit button and the back
 * area go through debouncing listeners to the activity's single onClick, which switches on view
 * id. unbind clears only the three fields, and the listeners remain on the views.
 */
package com.calnovia.manage.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AuthNonContinentInfoActivity$$ViewBinder<T extends AuthNonContinentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so
    // activity_auth_non_continent_info must contain all four ids used here.
    view = finder.findRequiredView(source, R.id.tv_auth_name, "field 'tvAuthName'");
    target.tvAuthName = finder.castView(view, R.id.tv_auth_name, "field 'tvAuthName'");
    view = finder.findRequiredView(source, R.id.tv_auth_info, "field 'tvAuthInfo'");
    target.tvAuthInfo = finder.castView(view, R.id.tv_auth_info, "field 'tvAuthInfo'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvAuthName = null;
    target.tvAuthInfo = null;
    target.btnCommit = null;
  }
}

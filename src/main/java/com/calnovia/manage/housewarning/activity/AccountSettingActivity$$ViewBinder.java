/*
 * Binds the change-password row, the logout row and the sign-out button to
 * AccountSettingActivity's fields by id. Each lookup fails if its view is missing or has the wrong
 * type. unbind nulls all three so the activity stops holding the views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order. The first missing id stops binding with an error that names that
    // field.
    view = finder.findRequiredView(source, R.id.layout_change_password, "field 'layoutChangePassword'");
    target.layoutChangePassword = finder.castView(view, R.id.layout_change_password, "field 'layoutChangePassword'");
    view = finder.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout'");
    target.layoutLogout = finder.castView(view, R.id.layout_logout, "field 'layoutLogout'");
    view = finder.findRequiredView(source, R.id.bt_sign_out, "field 'btSignOut'");
    target.btSignOut = finder.castView(view, R.id.bt_sign_out, "field 'btSignOut'");
  }

  @Override
  public void unbind(T target) {
    target.layoutChangePassword = null;
    target.layoutLogout = null;
    target.btSignOut = null;
  }
}

/*
 * Connects the seven annotated views of a user-manage row holder. bind finds each required id in
 * the row, fails with the field's name in the message if one is missing, casts it to the field's
 * type (ImageView or TextView) and assigns it. unbind sets every one of those fields back to null,
 * so the holder no longer references the row's views.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class NewUserManagerAdapter$ViewHolder$$ViewBinder<T extends NewUserManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // imageView holds the combined phone, card and face access icon, ivUserType the role icon and
    // ivUserAuth the real-person badge, as the holder's bindData sets them.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_type, "field 'ivUserType'");
    target.ivUserType = finder.castView(view, R.id.iv_user_type, "field 'ivUserType'");
    view = finder.findRequiredView(source, R.id.iv_user_auth, "field 'ivUserAuth'");
    target.ivUserAuth = finder.castView(view, R.id.iv_user_auth, "field 'ivUserAuth'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.tv_check_user, "field 'tvCheckUser'");
    target.tvCheckUser = finder.castView(view, R.id.tv_check_user, "field 'tvCheckUser'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.tvUserName = null;
    target.ivUserType = null;
    target.ivUserAuth = null;
    target.tvTime = null;
    target.tvHouseName = null;
    target.tvCheckUser = null;
  }
}

/*
 * Binds the nine views of UserManageAdapter$ViewHolder, seven TextViews and two ImageViews, by
 * resource id, and releases them in unbind. Lookups run in field order, so the first absent id
 * stops binding with an error naming that field.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserManageAdapter$ViewHolder$$ViewBinder<T extends UserManageAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Ids and field names differ here: tv_error_info goes to tvError, and tv_follow_type later
    // goes to tvUserType. An edit must keep both sides of each pair in step.
    view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error_info, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.tv_create_num, "field 'tvCreateNum'");
    target.tvCreateNum = finder.castView(view, R.id.tv_create_num, "field 'tvCreateNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_follow_type, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tv_follow_type, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    target.tvEnterMsg = finder.castView(view, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    // castView turns the found view into the declared field type, ImageView for both ivCard and
    // ivPhone.
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
  }

  /**
   * Clears all nine references set in bind, so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvError = null;
    target.tvCreateNum = null;
    target.tvTime = null;
    target.tvHouse = null;
    target.tvUserType = null;
    target.tvEnterMsg = null;
    target.ivCard = null;
    target.ivPhone = null;
  }
}

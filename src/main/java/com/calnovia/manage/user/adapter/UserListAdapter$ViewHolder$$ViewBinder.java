/*
 * Fills the five TextView fields of a UserListAdapter.ViewHolder from its row view, and clears
 * them again in unbind.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UserListAdapter$ViewHolder$$ViewBinder<T extends UserListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fails with the quoted description if the id is
    // absent, and castView converts the view to the field's type. Note that tv_follow_type fills
    // tvUserType.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_follow_type, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tv_follow_type, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    target.tvEnterMsg = finder.castView(view, R.id.tv_enter_msg, "field 'tvEnterMsg'");
  }

  /**
   * Drops the same five references that bind set, so the holder no longer keeps the views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvHouse = null;
    target.tvUserType = null;
    target.tvEnterMsg = null;
  }
}

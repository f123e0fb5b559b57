/*
 * Binds all nine view fields of an ExceptionUserAdapter$ViewHolder to views found by id under
 * source: seven text views and two image views. unbind nulls each of them. Some field names differ
 * from their ids, so the ids here decide which view each field gets.
 */
package com.calnovia.manage.exception.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ExceptionUserAdapter$ViewHolder$$ViewBinder<T extends ExceptionUserAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // tvError takes the view with id tv_error_info, not an id spelled like the field.
    view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error_info, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.tv_create_num, "field 'tvCreateNum'");
    target.tvCreateNum = finder.castView(view, R.id.tv_create_num, "field 'tvCreateNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    // tvUserType takes the tv_follow_type view, so renaming that id in only the layout or only
    // this binder breaks the lookup.
    view = finder.findRequiredView(source, R.id.tv_follow_type, "field 'tvUserType'");
    target.tvUserType = finder.castView(view, R.id.tv_follow_type, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    target.tvEnterMsg = finder.castView(view, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    // The two image fields come last, so a missing text view id fails before these are looked up.
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
  }

  /**
   * Every field set in bind is cleared here, so a row view the list lets go of is no longer held
   * through the holder.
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

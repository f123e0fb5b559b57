/*
 * Fills the name, time and enter-message TextViews of RentHistoryUserAdapter.ViewHolder from an
 * item layout for ButterKnife, and clears them in unbind. A missing id makes findRequiredView
 * throw with the field name in its message.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class RentHistoryUserAdapter$ViewHolder$$ViewBinder<T extends RentHistoryUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvEnterMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_msg, "field 'tvEnterMsg'"), R.id.tv_enter_msg, "field 'tvEnterMsg'");
  }

  /**
   * Sets the three fields back to null, one for each assignment in bind.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvEnterMsg = null;
  }
}

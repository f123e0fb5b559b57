/*
 * Assigns the name and mobile TextViews of RegisterRenterAdapter.ViewHolder from an item layout
 * and clears them in unbind. findRequiredView throws, naming the field, if either id is missing.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class RegisterRenterAdapter$ViewHolder$$ViewBinder<T extends RegisterRenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
  }

  /**
   * Nulls both fields bound above.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvMobile = null;
  }
}

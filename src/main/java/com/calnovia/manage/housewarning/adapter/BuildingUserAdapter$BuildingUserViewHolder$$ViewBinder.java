/*
 * Assigns the name and mobile TextViews of BuildingUserAdapter.BuildingUserViewHolder from the row
 * in bind, and fails if either id is missing. unbind sets both fields back to null.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BuildingUserAdapter$BuildingUserViewHolder$$ViewBinder<T extends BuildingUserAdapter.BuildingUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvMobile = null;
  }
}

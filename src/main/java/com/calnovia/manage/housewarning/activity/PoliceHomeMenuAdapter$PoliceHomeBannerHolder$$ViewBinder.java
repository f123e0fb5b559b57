/*
 * Looks up the banner image pager in the row view and stores it on the banner holder during bind,
 * and clears that reference on unbind so the holder no longer points at the view.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PoliceHomeMenuAdapter$PoliceHomeBannerHolder$$ViewBinder<T extends PoliceHomeMenuAdapter.PoliceHomeBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commIndexImagePager, "field 'commIndexImagePager'");
    target.commIndexImagePager = finder.castView(view, R.id.commIndexImagePager, "field 'commIndexImagePager'");
  }

  @Override
  public void unbind(T target) {
    target.commIndexImagePager = null;
  }
}

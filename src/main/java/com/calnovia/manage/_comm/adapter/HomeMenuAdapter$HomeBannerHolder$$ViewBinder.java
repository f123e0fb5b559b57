/*
 * Binds the banner holder's only view field: bind finds the required commIndexImagePager view in
 * the source and casts it to the holder's field type, and unbind sets that field back to null.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HomeMenuAdapter$HomeBannerHolder$$ViewBinder<T extends HomeMenuAdapter.HomeBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commIndexImagePager = finder.castView((View) finder.findRequiredView(source, R.id.commIndexImagePager, "field 'commIndexImagePager'"), R.id.commIndexImagePager, "field 'commIndexImagePager'");
  }

  @Override
  public void unbind(T target) {
    target.commIndexImagePager = null;
  }
}

/*
 * Fills the message row holder from its layout: bind looks up the content and time text views in
 * the source view and stores them in the holder's fields, and unbind sets those fields back to
 * null.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PoliceHomeMenuAdapter$HomeNewsListHolder$$ViewBinder<T extends PoliceHomeMenuAdapter.HomeNewsListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, binding stops with an error that quotes the field
    // description given here.
    view = finder.findRequiredView(source, R.id.tv_content_info, "field 'tvContentInfo'");
    target.tvContentInfo = finder.castView(view, R.id.tv_content_info, "field 'tvContentInfo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvContentInfo = null;
    target.tvTime = null;
  }
}

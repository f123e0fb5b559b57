/*
 * ButterKnife binder for AboutUsActivity that looks up the version and about-us TextViews in the
 * source and assigns them to the target's fields. unbind sets both fields to null so the target
 * stops holding the views.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // layout; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs'");
    target.tvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'tvAboutUs'");
  }

  @Override public void unbind(T target) {
    target.tvVersion = null;
    target.tvAboutUs = null;
  }
}

/*
 * Wires the list and refresh views of the usage guide screen into the activity's fields with
 * required lookups and casts, and nulls both fields again in unbind.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class UseGuideActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.UseGuideActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the two fields that bind sets; keep the two lists in step.
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}

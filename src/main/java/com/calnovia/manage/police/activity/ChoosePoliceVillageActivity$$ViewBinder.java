/*
 * Implements ButterKnife's ViewBinder for ChoosePoliceVillageActivity: bind looks up the required
 * list view and swipe-refresh layout in the source and casts each into the activity's field,
 * throwing if either is absent, and unbind nulls both fields.
 */
package com.calnovia.manage.police.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class ChoosePoliceVillageActivity$$ViewBinder<T extends ChoosePoliceVillageActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}

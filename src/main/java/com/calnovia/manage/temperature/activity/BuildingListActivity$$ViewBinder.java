/*
 * Looks up the refresh layout and list view by id and assigns them to the building list activity,
 * throwing when either is missing from the layout.
 */
package com.calnovia.manage.temperature.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BuildingListActivity$$ViewBinder<T extends BuildingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  /**
   * Clears both view references so the activity no longer points at views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}

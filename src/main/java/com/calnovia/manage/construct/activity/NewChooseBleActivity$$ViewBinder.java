/*
 * Binds the two views that NewChooseBleActivity marks with @Bind (the swipe-refresh layout and the
 * list) to the views with those ids, and releases them again in unbind.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyListView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class NewChooseBleActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.NewChooseBleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without either id fails here, and castView then
   * casts the view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Nulls both fields so the target no longer holds references to its views.
   */
  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}

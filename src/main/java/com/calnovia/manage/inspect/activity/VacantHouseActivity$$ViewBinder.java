/*
 * Binds the two views VacantHouseActivity marks with @Bind, the recycler list and the
 * swipe-refresh layout, looking each up by id in the source and casting it into the target field;
 * unbind clears both fields.
 */
package com.calnovia.manage.inspect.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class VacantHouseActivity$$ViewBinder<T extends VacantHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulling the fields drops the target's references to the views, so touching them after
   * unbinding throws rather than reaching old views.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Looks up the list and the pull-to-refresh layout of ChooseBuildingActivity by id, casts each one
 * and assigns it to the target, then sets both fields back to null in unbind. A missing id makes
 * findRequiredView fail with the given description.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class ChooseBuildingActivity$$ViewBinder<T extends ChooseBuildingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}

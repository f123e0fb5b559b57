/*
 * Looks up the unit-choice screen's list, refresh layout and title views and stores them in the
 * activity's fields; unbind sets those fields back to null. No click listeners are set here.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class ChooseUnitActivity$$ViewBinder<T extends ChooseUnitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field named in the error.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_choose_title, "field 'tvChooseTitle'");
    target.tvChooseTitle = finder.castView(view, R.id.tv_choose_title, "field 'tvChooseTitle'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.tvChooseTitle = null;
  }
}

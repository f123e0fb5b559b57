package com.calnovia.manage.police.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class ChoosePoliceAreaActivity$$ViewBinder<T extends ChoosePoliceAreaActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // activity_comm_recycleview must define both swipeRefreshLayout and recycleView, or bind
    // throws and names the missing field.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    // Both references are cleared on unbind so the activity stops holding its views.
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}

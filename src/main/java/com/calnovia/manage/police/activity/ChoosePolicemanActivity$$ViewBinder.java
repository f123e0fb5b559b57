/*
 * Connects ChoosePolicemanActivity's two view fields to its inflated layout. bind looks up each
 * required view by id in source and casts it into the matching target field. unbind clears both
 * fields so the activity no longer holds the views.
 */
package com.calnovia.manage.police.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class ChoosePolicemanActivity$$ViewBinder<T extends ChoosePolicemanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}

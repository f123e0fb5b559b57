/*
 * Binds the list screen's refresh layout, recycler view and divider onto VisitorCodeListActivity's
 * fields in bind, and nulls the same three fields in unbind.
 */
package com.calnovia.manage.visitor.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class VisitorCodeListActivity$$ViewBinder<T extends com.calnovia.manage.visitor.activity.VisitorCodeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    // viewDivide is declared as a plain View, so it is stored directly, without the castView type
    // check the other two fields go through.
    target.viewDivide = view;
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.viewDivide = null;
  }
}

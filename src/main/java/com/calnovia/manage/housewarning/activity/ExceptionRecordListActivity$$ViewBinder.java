/*
 * Binds ExceptionRecordListActivity's recycler, refresh layout and exception title view to its
 * fields by id. Each lookup fails the bind if the view is missing or cannot be cast to the field's
 * type, and unbind sets all three fields to null.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ExceptionRecordListActivity$$ViewBinder<T extends ExceptionRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // This field must be bound before onCreate calls initViews, because initViews sets its text.
    view = finder.findRequiredView(source, R.id.tv_exception_title, "field 'tvExceptionTitle'");
    target.tvExceptionTitle = finder.castView(view, R.id.tv_exception_title, "field 'tvExceptionTitle'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.tvExceptionTitle = null;
  }
}

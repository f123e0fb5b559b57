/*
 * Looks up the three views the activity needs in the given source, casts them into the activity's
 * fields, and routes confirm-button clicks to onViewClicked; unbind clears the same three fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class BindDoorActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.BindDoorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the id is missing from the layout, so
    // binding must run after setContentView has inflated the layout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The listener goes on the looked-up view, and ButterKnife's debouncing listener drops rapid
    // repeat taps so the confirm action is not fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.btnConfirm = null;
  }
}

/*
 * Binds DistributionCardActivity's list into its recycleView field and sends confirm-button
 * clicks, debounced, to onViewClicked, which takes no view argument. unbind clears only
 * recycleView, and the listener stays attached.
 */
package com.calnovia.manage.card.activity;

import android.view.View;

import com.nnccom.manage.R;

public class DistributionCardActivity$$ViewBinder<T extends com.calnovia.manage.card.activity.DistributionCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // The button has no field; it is looked up only for its listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
  }
}

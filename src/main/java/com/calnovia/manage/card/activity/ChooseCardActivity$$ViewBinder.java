/*
 * Connects ChooseCardActivity's layout to the activity. bind looks up the swipe-refresh layout,
 * the list and the select-all checkbox by id and stores them in the target's fields. It then sends
 * clicks on the add-card and confirm views to target.onClick through debouncing listeners. unbind
 * clears only the three stored fields, and the click listeners stay on their views.
 */
package com.calnovia.manage.card.activity;

import android.view.View;

import com.nnccom.manage.R;

public class ChooseCardActivity$$ViewBinder<T extends com.calnovia.manage.card.activity.ChooseCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // Both clickable views share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_add_card, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.checkbox = null;
  }
}

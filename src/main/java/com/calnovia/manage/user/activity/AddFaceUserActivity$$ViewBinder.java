/*
 * Wires the three clickable views of AddFaceUserActivity's layout to its single onViewClicked
 * handler. Each goes through a DebouncingOnClickListener, so rapid repeated taps collapse into one
 * call. Every view is looked up with findRequiredView, which fails binding when an id is missing
 * from the layout.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddFaceUserActivity$$ViewBinder<T extends AddFaceUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_to_entry_face, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_to_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nothing to release here, because no view is stored in a field of the target; the listeners are
   * only attached to the views.
   */
  @Override
  public void unbind(T target) {
  }
}

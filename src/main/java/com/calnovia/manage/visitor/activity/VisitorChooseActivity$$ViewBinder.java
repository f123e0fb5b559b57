/*
 * Wires VisitorChooseActivity's three menu entries. bind stores the two record views on the
 * target's fields and gives all three views, including visitor_open_record, which has no field, a
 * debounced click listener that forwards to target.onClick. unbind nulls the two fields only, and
 * the listeners stay on the views.
 */
package com.calnovia.manage.visitor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class VisitorChooseActivity$$ViewBinder<T extends com.calnovia.manage.visitor.activity.VisitorChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invited_visitor_record, "field 'invitedVisitorRecord' and method 'onClick'");
    target.invitedVisitorRecord = finder.castView(view, R.id.invited_visitor_record, "field 'invitedVisitorRecord'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // runs its posted reset, so a rapid double tap opens one screen rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.visitor_record, "field 'visitorRecord' and method 'onClick'");
    target.visitorRecord = finder.castView(view, R.id.visitor_record, "field 'visitorRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.visitor_open_record, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.invitedVisitorRecord = null;
    target.visitorRecord = null;
  }
}

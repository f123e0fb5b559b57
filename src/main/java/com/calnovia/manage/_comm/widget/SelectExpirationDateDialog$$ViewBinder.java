/*
 * Binds the expiration-date dialog's title, two date labels and date picker to its fields. Clicks
 * on both labels and both buttons go to onViewClicked through debouncing listeners. The two
 * buttons get a listener but no field, and unbind nulls the four fields only.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SelectExpirationDateDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.SelectExpirationDateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The start and end labels act as tabs: clicking one tells onViewClicked which date the picker
    // edits.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picker is bound without a listener; the dialog attaches itself later through init.
    view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.datePicker, "field 'datePicker'");
    // Cancel and confirm are looked up only to attach listeners, so the dialog has no fields for
    // them.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set during bind remain on the views after this.
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.datePicker = null;
  }
}

/*
 * Connects SelectTimeDialog's annotated fields to the title, the three wheels, the date layout and
 * the two buttons in its layout, and routes both button clicks to the dialog's onViewClicked. bind
 * must run before the dialog's applyTitle reads tvTitle and the wheels. unbind nulls the same
 * seven fields.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SelectTimeDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.SelectTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required; a layout lacking one makes bind fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wheelView1, "field 'wheelView1'");
    target.wheelView1 = finder.castView(view, R.id.wheelView1, "field 'wheelView1'");
    view = finder.findRequiredView(source, R.id.wheelView2, "field 'wheelView2'");
    target.wheelView2 = finder.castView(view, R.id.wheelView2, "field 'wheelView2'");
    view = finder.findRequiredView(source, R.id.wheelView3, "field 'wheelView3'");
    target.wheelView3 = finder.castView(view, R.id.wheelView3, "field 'wheelView3'");
    view = finder.findRequiredView(source, R.id.date_layout, "field 'dateLayout'");
    target.dateLayout = finder.castView(view, R.id.date_layout, "field 'dateLayout'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The debouncing wrapper drops a click that arrives while an earlier one is pending, so one
    // tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the dialog drop its view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.wheelView3 = null;
    target.dateLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}

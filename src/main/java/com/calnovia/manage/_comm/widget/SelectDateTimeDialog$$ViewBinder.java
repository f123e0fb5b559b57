/*
 * Wires the date-time dialog's inflated views into its fields and routes both buttons to its click
 * handler. bind looks up each id inside source, casts the view to the field's type and stores it
 * on target. For the cancel and confirm buttons it also sets a debouncing click listener that
 * forwards the clicked view to onViewClicked. unbind nulls the same nine fields, so the dialog
 * must not touch them afterwards.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SelectDateTimeDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.SelectDateTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wheelView1, "field 'wheelView1'");
    target.wheelView1 = finder.castView(view, R.id.wheelView1, "field 'wheelView1'");
    view = finder.findRequiredView(source, R.id.wheelView2, "field 'wheelView2'");
    target.wheelView2 = finder.castView(view, R.id.wheelView2, "field 'wheelView2'");
    view = finder.findRequiredView(source, R.id.wheelView3, "field 'wheelView3'");
    target.wheelView3 = finder.castView(view, R.id.wheelView3, "field 'wheelView3'");
    view = finder.findRequiredView(source, R.id.wheelView4, "field 'wheelView4'");
    target.wheelView4 = finder.castView(view, R.id.wheelView4, "field 'wheelView4'");
    view = finder.findRequiredView(source, R.id.wheelView5, "field 'wheelView5'");
    target.wheelView5 = finder.castView(view, R.id.wheelView5, "field 'wheelView5'");
    view = finder.findRequiredView(source, R.id.date_layout, "field 'dateLayout'");
    target.dateLayout = finder.castView(view, R.id.date_layout, "field 'dateLayout'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // Both button listeners call the same onViewClicked, which tells cancel from confirm by the
    // view id.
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

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay set on the views.
    target.tvTitle = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.wheelView3 = null;
    target.wheelView4 = null;
    target.wheelView5 = null;
    target.dateLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}

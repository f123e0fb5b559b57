/*
 * Connects SelectLightBoxTimeDialog's annotated fields to views in its inflated layout, and routes
 * both button clicks to the dialog's onViewClicked. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on the target. unbind clears the same
 * eight fields. bind must run before the dialog touches any wheel, and the dialog's constructor
 * ensures this by binding right after inflation.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SelectLightBoxTimeDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.SelectLightBoxTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required: if the layout lacks one, findRequiredView fails with the quoted
    // field description, so each listed view must exist in the layout.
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
    view = finder.findRequiredView(source, R.id.wheelView4, "field 'wheelView4'");
    target.wheelView4 = finder.castView(view, R.id.wheelView4, "field 'wheelView4'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The debouncing wrapper drops a click that arrives while an earlier one is still pending, so
    // a quick double tap does not run onViewClicked twice.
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
   * Clearing every field drops the dialog's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.wheelView3 = null;
    target.dateLayout = null;
    target.wheelView4 = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}

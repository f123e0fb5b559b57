/*
 * Connects UpdateWarnDialog's title, content, left button, right button and progress bar fields to
 * views in its layout, and nulls all five in unbind. The dialog's constructor calls bind right
 * after inflating, before any method reads these fields.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UpdateWarnDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.UpdateWarnDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tvDialogContent'");
    target.tvDialogContent = finder.castView(view, R.id.tv_dialog_content, "field 'tvDialogContent'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvLeftBtn = finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    // No cast is needed because tvRightBtn is declared as a plain View, so any view type with this
    // id is accepted.
    target.tvRightBtn = view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Releases the view references held by the dialog.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.progressBar = null;
  }
}

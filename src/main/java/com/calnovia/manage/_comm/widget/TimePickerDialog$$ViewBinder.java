/*
 * Connects TimePickerDialog's title, left and right text views and time picker to views found in
 * source, and nulls them again in unbind. No click handling is wired here. bind fails with the
 * quoted description if any of the four ids is missing.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class TimePickerDialog$$ViewBinder<T extends com.calnovia.manage._comm.widget.TimePickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvLeftBtn = finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    view = finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'");
    target.timePicker = finder.castView(view, R.id.timePicker, "field 'timePicker'");
  }

  /**
   * Clearing the fields drops the dialog's references to the views.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.timePicker = null;
  }
}

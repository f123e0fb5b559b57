/*
 * Connects the text-editing screen's option label and input field to the target activity. Taps on
 * the left and right layouts go to the same onClick(View), which tells them apart by the id of the
 * view passed through. Each listener is debounced against repeat taps. unbind clears the two view
 * fields, and the click listeners stay attached to their views.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ChangeTextActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ChangeTextActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName'");
    target.tvOptionName = finder.castView(view, R.id.tv_option_name, "field 'tvOptionName'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvOptionName = null;
    target.editContent = null;
  }
}

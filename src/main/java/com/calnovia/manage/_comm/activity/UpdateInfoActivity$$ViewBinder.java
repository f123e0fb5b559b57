/*
 * Connects UpdateInfoActivity to its layout. bind assigns the option name label and the edit box.
 * It then sends taps on the left and right toolbar areas to the target's onClick through
 * debouncing listeners, which ignore a repeat tap until the first has been processed. unbind nulls
 * only the two fields and leaves the listeners on their views.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class UpdateInfoActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.UpdateInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvOptionName = finder.castView(finder.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName'"), R.id.tv_option_name, "field 'tvOptionName'");
    target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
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

  @Override public void unbind(T target) {
    target.tvOptionName = null;
    target.editContent = null;
  }
}

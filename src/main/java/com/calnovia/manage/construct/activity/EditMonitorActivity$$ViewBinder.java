/*
 * Connects EditMonitorActivity to its layout. bind stores the name field and the toggle button,
 * and forwards each checked change of the toggle to onRadioCheck and each commit click to
 * onViewClicked. unbind clears the two fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class EditMonitorActivity$$ViewBinder<T extends EditMonitorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_monitor_name, "field 'tvMonitorName'");
    target.tvMonitorName = finder.castView(view, R.id.tv_monitor_name, "field 'tvMonitorName'");
    view = finder.findRequiredView(source, R.id.tb_open_status, "field 'tbOpenStatus' and method 'onRadioCheck'");
    target.tbOpenStatus = finder.castView(view, R.id.tb_open_status, "field 'tbOpenStatus'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(isChecked);
      }
    });
    // The commit button gets only a listener and no field. Its handler takes no arguments, so the
    // clicked view is dropped.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMonitorName = null;
    target.tbOpenStatus = null;
  }
}

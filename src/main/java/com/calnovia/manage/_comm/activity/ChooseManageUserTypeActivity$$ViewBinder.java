/*
 * Binds the user-type screen's next button to the target and forwards its clicks, debounced, to
 * the no-argument onViewClicked. The three radio buttons are not stored as fields. Each gets a
 * checked-change listener that passes the button and its new state to onRadioCheck. Such a
 * listener fires on unchecking as well as checking, and the handler skips the unchecked calls. The
 * cast to CompoundButton requires those three ids to be compound buttons in the layout. unbind
 * clears only btnNext, the one stored view.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ChooseManageUserTypeActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ChooseManageUserTypeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_wy, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_fd, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mj, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnNext = null;
  }
}

/*
 * Wires ChooseHouseTypeActivity's three type buttons to onRadioCheck and its save view to
 * onViewClicked; no fields are bound.
 */
package com.calnovia.manage.house.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ChooseHouseTypeActivity$$ViewBinder<T extends ChooseHouseTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the three views is cast to CompoundButton, so the layout must use a checkable widget
    // for those ids. Both checking and unchecking a button are forwarded, along with the new
    // state.
    view = finder.findRequiredView(source, R.id.long_term_rental, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.company, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.owner_occupied, "method 'onRadioCheck'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // The save tap is debounced and calls onViewClicked without passing the clicked view.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nothing is stored on target in bind, so there is nothing to clear here.
   */
  @Override public void unbind(T target) {
  }
}

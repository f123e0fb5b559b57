/*
 * Binds the address screen's village-name and chosen-address text views and its next button to the
 * target. Clicks on the next button, the address row and the scan entry all go to one
 * onViewClicked(View), which switches on the view's id. The next button is both stored as a field
 * and given a listener, so the activity can disable it after a tap. Every listener is debounced
 * against rapid repeat taps. unbind nulls only the three stored views and leaves the listeners
 * attached.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ChooseAddressActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ChooseAddressActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    target.tvVillageName = finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress'");
    target.tvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_address_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvVillageName = null;
    target.tvChooseAddress = null;
    target.btnNext = null;
  }
}

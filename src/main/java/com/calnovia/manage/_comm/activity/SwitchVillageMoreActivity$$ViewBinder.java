/*
 * Connects SwitchVillageMoreActivity to its layout. bind looks up the district list, the swipe
 * refresh wrapper and the village list by id and assigns them to the target's fields. It then
 * sends taps on the right toolbar area and the search view into the target's single onClick
 * method. unbind clears only those three fields, so the click listeners stay on their views.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SwitchVillageMoreActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.SwitchVillageMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.lvDistrict = finder.castView(finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'"), R.id.lv_district, "field 'lvDistrict'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.lvVillage = finder.castView(finder.findRequiredView(source, R.id.lv_village, "field 'lvVillage'"), R.id.lv_village, "field 'lvVillage'");
    // Each listener is a DebouncingOnClickListener, so a second tap that arrives before the main
    // thread has handled the first is ignored instead of calling onClick twice.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvDistrict = null;
    target.swipeRefreshLayout = null;
    target.lvVillage = null;
  }
}

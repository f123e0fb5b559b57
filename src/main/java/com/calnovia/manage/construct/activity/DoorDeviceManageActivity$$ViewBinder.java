/*
 * Wires DoorDeviceManageActivity to its layout. bind looks up each required view in source and
 * stores four of them in the activity's fields. It sends clicks on view_left, add_door_device and
 * layout_right to the single onViewClicked method, which tells them apart by view id. unbind
 * clears the four fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.nnccom.manage.R;

public class DoorDeviceManageActivity$$ViewBinder<T extends DoorDeviceManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // view_left is declared as a plain View in the activity, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onViewClicked'");
    target.viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.add_door_device, "field 'addDoorDevice' and method 'onViewClicked'");
    target.addDoorDevice = finder.castView(view, R.id.add_door_device, "field 'addDoorDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // layout_right only gets a click handler; the activity has no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
    target.viewLeft = null;
    target.addDoorDevice = null;
  }
}

/*
 * Wires AddInspectRecordActivity's layout to its fields and its click handler. bind looks up five
 * views by id and casts them into the activity's fields. It then gives the scan-code icon, the
 * address row and the commit button listeners that all call the same onViewClicked, which tells
 * them apart by view id. Each lookup goes through findRequiredView, so a layout without one of
 * these ids fails during bind instead of leaving a null field. unbind clears only the five fields
 * and leaves the listeners on the views.
 */
package com.calnovia.manage.inspect.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddInspectRecordActivity$$ViewBinder<T extends com.calnovia.manage.inspect.activity.AddInspectRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvVillage = finder.castView(finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'"), R.id.tv_village, "field 'tvVillage'");
    target.tv_house_name = finder.castView(finder.findRequiredView(source, R.id.tv_house_name, "field 'tv_house_name'"), R.id.tv_house_name, "field 'tv_house_name'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.layoutIdImg = finder.castView(finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'"), R.id.layout_id_img, "field 'layoutIdImg'");
    target.hsv_image = finder.castView(finder.findRequiredView(source, R.id.hsv_image, "field 'hsv_image'"), R.id.hsv_image, "field 'hsv_image'");
    // The three click targets are not kept as fields. One local variable is reused for each
    // lookup, and each gets a ButterKnife debouncing listener before the call reaches the
    // activity.
    View view;
    view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvVillage = null;
    target.tv_house_name = null;
    target.tvAddress = null;
    target.layoutIdImg = null;
    target.hsv_image = null;
  }
}

/*
 * Binds the repair-detail screen's ten display views to fields on a PropertyRepairDetailActivity.
 * It also routes taps on four layouts (toolbar right, worker row, status row and contact row) to
 * the activity's single onClick method. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which drops a second click that arrives before the first has finished
 * dispatching. Each lookup is required, so a layout without one of these ids fails at bind time.
 */
package com.calnovia.manage.property.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class PropertyRepairDetailActivity$$ViewBinder<T extends com.calnovia.manage.property.activity.PropertyRepairDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_build_unit, "field 'tvBuildUnit'");
    target.tvBuildUnit = finder.castView(view, R.id.tv_build_unit, "field 'tvBuildUnit'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.tv_repair_people, "field 'tvRepairPeople'");
    target.tvRepairPeople = finder.castView(view, R.id.tv_repair_people, "field 'tvRepairPeople'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // The four click targets all call the same onClick, and that method works out which row was
    // tapped from the view's id.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_repair_worker, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvContact = null;
    target.tvBuildUnit = null;
    target.tvType = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.layoutIdImg = null;
    target.tvRepairPeople = null;
    target.tvStatus = null;
  }
}

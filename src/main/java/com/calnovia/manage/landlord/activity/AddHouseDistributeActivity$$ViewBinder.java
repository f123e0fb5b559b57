/*
 * Binds the add-house form's views to the fields of an AddHouseDistributeActivity and sends clicks
 * on the two rent-type labels and on layout_right to its one onClick method. bind must run after
 * the content view is set, because every view is looked up in source; unbind later clears the
 * field references.
 */
package com.calnovia.manage.landlord.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddHouseDistributeActivity$$ViewBinder<T extends AddHouseDistributeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view is
   * not of the field's type; the quoted text only labels that error. Each listener is a
   * DebouncingOnClickListener, which drops a click that arrives before the previous click's
   * re-enable has been posted.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rent_joint, "field 'tvRentJoint' and method 'onClick'");
    target.tvRentJoint = finder.castView(view, R.id.tv_rent_joint, "field 'tvRentJoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_all, "field 'tvRentAll' and method 'onClick'");
    target.tvRentAll = finder.castView(view, R.id.tv_rent_all, "field 'tvRentAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editBuilding = finder.castView(finder.findRequiredView(source, R.id.edit_building, "field 'editBuilding'"), R.id.edit_building, "field 'editBuilding'");
    target.editUnit = finder.castView(finder.findRequiredView(source, R.id.edit_unit, "field 'editUnit'"), R.id.edit_unit, "field 'editUnit'");
    target.editHouseName = finder.castView(finder.findRequiredView(source, R.id.edit_house_name, "field 'editHouseName'"), R.id.edit_house_name, "field 'editHouseName'");
    target.editRent = finder.castView(finder.findRequiredView(source, R.id.edit_rent, "field 'editRent'"), R.id.edit_rent, "field 'editRent'");
    target.editDeposit = finder.castView(finder.findRequiredView(source, R.id.edit_deposit, "field 'editDeposit'"), R.id.edit_deposit, "field 'editDeposit'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvVillage = finder.castView(finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'"), R.id.tv_village, "field 'tvVillage'");
    target.layoutHouseCount = finder.castView(finder.findRequiredView(source, R.id.layout_house_count, "field 'layoutHouseCount'"), R.id.layout_house_count, "field 'layoutHouseCount'");
    // layout_right is wired only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only drops the field references; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvRentJoint = null;
    target.tvRentAll = null;
    target.editBuilding = null;
    target.editUnit = null;
    target.editHouseName = null;
    target.editRent = null;
    target.editDeposit = null;
    target.tvAddress = null;
    target.tvVillage = null;
    target.layoutHouseCount = null;
  }
}

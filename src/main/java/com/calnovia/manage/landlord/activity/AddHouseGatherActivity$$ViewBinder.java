/*
 * Binds the views of an AddHouseGatherActivity form to its fields and sends clicks on the four
 * stepper labels and on layout_right to its one onClick method. bind has to run after the content
 * view exists, since every lookup goes through source; unbind drops the field references later.
 */
package com.calnovia.manage.landlord.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddHouseGatherActivity$$ViewBinder<T extends AddHouseGatherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names and ids do not all match: tvSubBuilding holds tv_sub_floor and tvAddBuilding holds
   * tv_add_floor, so any change must follow the ids. A missing id or a wrong view type throws from
   * findRequiredView or castView, with the quoted label in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvVillage = finder.castView(finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'"), R.id.tv_village, "field 'tvVillage'");
    target.editBuilding = finder.castView(finder.findRequiredView(source, R.id.edit_building, "field 'editBuilding'"), R.id.edit_building, "field 'editBuilding'");
    target.editUnit = finder.castView(finder.findRequiredView(source, R.id.edit_unit, "field 'editUnit'"), R.id.edit_unit, "field 'editUnit'");
    view = finder.findRequiredView(source, R.id.tv_sub_floor, "field 'tvSubBuilding' and method 'onClick'");
    target.tvSubBuilding = finder.castView(view, R.id.tv_sub_floor, "field 'tvSubBuilding'");
    // Every listener is a DebouncingOnClickListener, which ignores a click arriving before the
    // previous click's re-enable has been posted, so a fast double tap steps a value only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editFloor = finder.castView(finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor'"), R.id.edit_floor, "field 'editFloor'");
    view = finder.findRequiredView(source, R.id.tv_add_floor, "field 'tvAddBuilding' and method 'onClick'");
    target.tvAddBuilding = finder.castView(view, R.id.tv_add_floor, "field 'tvAddBuilding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub_house, "field 'tvSubHouse' and method 'onClick'");
    target.tvSubHouse = finder.castView(view, R.id.tv_sub_house, "field 'tvSubHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editHouse = finder.castView(finder.findRequiredView(source, R.id.edit_house, "field 'editHouse'"), R.id.edit_house, "field 'editHouse'");
    view = finder.findRequiredView(source, R.id.tv_add_house, "field 'tvAddHouse' and method 'onClick'");
    target.tvAddHouse = finder.castView(view, R.id.tv_add_house, "field 'tvAddHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editHouseEnd = finder.castView(finder.findRequiredView(source, R.id.edit_house_end, "field 'editHouseEnd'"), R.id.edit_house_end, "field 'editHouseEnd'");
    // layout_right is wired only for the click and has no field, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eleven field references; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvVillage = null;
    target.editBuilding = null;
    target.editUnit = null;
    target.tvSubBuilding = null;
    target.editFloor = null;
    target.tvAddBuilding = null;
    target.tvSubHouse = null;
    target.editHouse = null;
    target.tvAddHouse = null;
    target.editHouseEnd = null;
  }
}

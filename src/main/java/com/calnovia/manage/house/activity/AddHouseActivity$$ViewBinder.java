/*
 * Connects AddHouseActivity's fields to the views of its layout and routes taps on five of those
 * views to the activity's single onClick handler. bind must run after the layout is set, because
 * every lookup is required and each id has to exist in source. unbind later clears the field
 * references but leaves the listeners attached to the views.
 */
package com.calnovia.manage.house.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddHouseActivity$$ViewBinder<T extends AddHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id, cast to the type of its field and stored on target. The string
   * argument names the field or method for the error raised when a required view is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.edit_building, "field 'editBuilding'");
    target.editBuilding = finder.castView(view, R.id.edit_building, "field 'editBuilding'");
    view = finder.findRequiredView(source, R.id.edit_unit, "field 'editUnit'");
    target.editUnit = finder.castView(view, R.id.edit_unit, "field 'editUnit'");
    // tv_sub_floor is stored in tvSubBuilding and also forwards taps to onClick, where the
    // activity tells the buttons apart by view id. The debouncing listener keeps rapid repeat taps
    // from each reaching the handler.
    view = finder.findRequiredView(source, R.id.tv_sub_floor, "field 'tvSubBuilding' and method 'onClick'");
    target.tvSubBuilding = finder.castView(view, R.id.tv_sub_floor, "field 'tvSubBuilding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_floor, "field 'editFloor'");
    target.editFloor = finder.castView(view, R.id.edit_floor, "field 'editFloor'");
    view = finder.findRequiredView(source, R.id.tv_add_floor, "field 'tvAddBuilding' and method 'onClick'");
    target.tvAddBuilding = finder.castView(view, R.id.tv_add_floor, "field 'tvAddBuilding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub_house, "field 'tvSubHouse' and method 'onClick'");
    target.tvSubHouse = finder.castView(view, R.id.tv_sub_house, "field 'tvSubHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house, "field 'editHouse'");
    target.editHouse = finder.castView(view, R.id.edit_house, "field 'editHouse'");
    view = finder.findRequiredView(source, R.id.tv_add_house, "field 'tvAddHouse' and method 'onClick'");
    target.tvAddHouse = finder.castView(view, R.id.tv_add_house, "field 'tvAddHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_house_end, "field 'editHouseEnd'");
    target.editHouseEnd = finder.castView(view, R.id.edit_house_end, "field 'editHouseEnd'");
    // The save button has no field, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the ten field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAddress = null;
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

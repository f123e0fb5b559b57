/*
 * Binds the views of a RentHouseDetailActivity to its fields and attaches its onClick to three
 * views, then clears those fields again on unbind. For each view, bind looks it up by id in source
 * through the Finder, casts it to the field's type and assigns it. The quoted text only names the
 * field or method in ButterKnife's error message. unbind nulls the eight fields that bind
 * assigned.
 */
package com.calnovia.manage.landlord.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class RentHouseDetailActivity$$ViewBinder<T extends RentHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup. findRequiredView fails when the id is
    // absent, and castView fails when the view is not of the field's type, so layout mismatches
    // surface here at bind time.
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
    target.tvBuilding = (TextView) finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_rent, "field 'editRent'");
    target.editRent = (EditText) finder.castView(view, R.id.edit_rent, "field 'editRent'");
    view = finder.findRequiredView(source, R.id.edit_deposit, "field 'editDeposit'");
    target.editDeposit = (EditText) finder.castView(view, R.id.edit_deposit, "field 'editDeposit'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tenement_info, "field 'layoutTenementInfo'");
    target.layoutTenementInfo = (LinearLayout) finder.castView(view, R.id.layout_tenement_info, "field 'layoutTenementInfo'");
    view = finder.findRequiredView(source, R.id.tv_rent_history, "field 'tvRentHistory' and method 'onClick'");
    target.tvRentHistory = (TextView) finder.castView(view, R.id.tv_rent_history, "field 'tvRentHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (MyRecycleView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // layout_right has no field in the activity; it is looked up only to attach the listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments the activity holds no view references, and any later use of these
    // fields would throw a NullPointerException.
    target.tvBuilding = null;
    target.editName = null;
    target.editRent = null;
    target.editDeposit = null;
    target.tvMsg = null;
    target.layoutTenementInfo = null;
    target.tvRentHistory = null;
    target.recycleView = null;
  }
}

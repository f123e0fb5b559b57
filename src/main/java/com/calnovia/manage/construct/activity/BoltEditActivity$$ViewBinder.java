/*
 * Connects BoltEditActivity's view fields and handlers to its inflated layout. bind finds each
 * view in source by resource id and casts it into the matching target field. It then attaches
 * listeners: debounced clicks on both image views and on seven further views all go to
 * onViewClicked, and both radio buttons send checked-state changes to onRadioCheck. unbind clears
 * the eleven view fields that bind set. bind must run after the layout is in place, because every
 * lookup here is required and fails when its id is absent.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class BoltEditActivity$$ViewBinder<T extends BoltEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. Each findRequiredView throws when its id is missing
   * from source, and the quoted description names the field or method that needed it. A layout
   * change that drops any of these ids therefore fails here at bind time, not later as a null
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bolt_name, "field 'etBoltName'");
    target.etBoltName = finder.castView(view, R.id.et_bolt_name, "field 'etBoltName'");
    view = finder.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'");
    target.tvDeviceCode = finder.castView(view, R.id.tv_device_code, "field 'tvDeviceCode'");
    view = finder.findRequiredView(source, R.id.tv_bolt_manufacture, "field 'tvBoltManufacture'");
    target.tvBoltManufacture = finder.castView(view, R.id.tv_bolt_manufacture, "field 'tvBoltManufacture'");
    view = finder.findRequiredView(source, R.id.tv_door, "field 'tvDoor'");
    target.tvDoor = finder.castView(view, R.id.tv_door, "field 'tvDoor'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // One lookup serves both the field and its click listener, so the description names both. The
    // field cast that follows uses the narrower field-only text.
    view = finder.findRequiredView(source, R.id.iv_bolt_panorama, "field 'ivBoltPanorama' and method 'onViewClicked'");
    target.ivBoltPanorama = finder.castView(view, R.id.iv_bolt_panorama, "field 'ivBoltPanorama'");
    // The debouncing listener collapses rapid repeated taps, so one double tap does not start the
    // image picker in onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bolt_detail, "field 'ivBoltDetail' and method 'onViewClicked'");
    target.ivBoltDetail = finder.castView(view, R.id.iv_bolt_detail, "field 'ivBoltDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio button is cast to CompoundButton to take a checked-change listener. The listener
    // fires on each state change, with true or false, and onRadioCheck decides what to do with the
    // flag.
    view = finder.findRequiredView(source, R.id.rb_in, "field 'rbIn' and method 'onRadioCheck'");
    target.rbIn = finder.castView(view, R.id.rb_in, "field 'rbIn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_out, "field 'rbOut' and method 'onRadioCheck'");
    target.rbOut = finder.castView(view, R.id.rb_out, "field 'rbOut'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_panorama, "field 'ivAddPanorama'");
    target.ivAddPanorama = finder.castView(view, R.id.iv_add_panorama, "field 'ivAddPanorama'");
    view = finder.findRequiredView(source, R.id.iv_add_detail, "field 'ivAddDetail'");
    target.ivAddDetail = finder.castView(view, R.id.iv_add_detail, "field 'ivAddDetail'");
    // From here on the views have no field in the target. They are looked up only to attach click
    // listeners, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_bolt_manufacture, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bind_door, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_example, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_panorama_example, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the target no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.etBoltName = null;
    target.tvDeviceCode = null;
    target.tvBoltManufacture = null;
    target.tvDoor = null;
    target.tvAddress = null;
    target.ivBoltPanorama = null;
    target.ivBoltDetail = null;
    target.rbIn = null;
    target.rbOut = null;
    target.ivAddPanorama = null;
    target.ivAddDetail = null;
  }
}

/*
 * Connects DoorDeviceEditActivity to its layout: bind looks up each view id in the source, stores
 * the typed view in the matching activity field, and routes clicks to onViewClicked and
 * radio-button check changes to onRadioCheck. unbind later clears the stored references. All
 * lookups happen in one pass, so every listed id must exist in the inflated layout before bind
 * runs. Every clickable view calls the same onViewClicked, so the activity tells the sources apart
 * by view id.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * The binder is generic on T so that a subclass of the activity can reuse it. The fields it writes
 * have no access modifier, so the binder must sit in the same package to assign them directly.
 */
public class DoorDeviceEditActivity$$ViewBinder<T extends DoorDeviceEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views come from, and source is the object it searches. Each
   * findRequiredView call fails with the given description in its message when the id is missing.
   * A layout that lacks any of these views therefore stops binding at that point instead of
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps. castView checks the view against the field's declared
    // type, so a layout that uses another widget class for this id fails here rather than later
    // inside the activity.
    view = finder.findRequiredView(source, R.id.et_device_name, "field 'etDeviceName'");
    target.etDeviceName = finder.castView(view, R.id.et_device_name, "field 'etDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'");
    target.tvDeviceCode = finder.castView(view, R.id.tv_device_code, "field 'tvDeviceCode'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType'");
    target.tvDeviceType = finder.castView(view, R.id.tv_device_type, "field 'tvDeviceType'");
    view = finder.findRequiredView(source, R.id.choose_install_type, "field 'chooseInstallType' and method 'onViewClicked'");
    target.chooseInstallType = finder.castView(view, R.id.choose_install_type, "field 'chooseInstallType'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once. The activity then applies its own ClickGuard
    // check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Radio buttons get check-change listeners, not click listeners. onRadioCheck therefore also
    // fires when code calls setChecked, and when the group unchecks the previously selected button
    // with checked set to false.
    view = finder.findRequiredView(source, R.id.rb_village, "field 'rbVillage' and method 'onRadioCheck'");
    target.rbVillage = finder.castView(view, R.id.rb_village, "field 'rbVillage'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onRadioCheck(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.rb_building, "field 'rbBuilding' and method 'onRadioCheck'");
    target.rbBuilding = finder.castView(view, R.id.rb_building, "field 'rbBuilding'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onRadioCheck(button, checked);
          }
        });
    view = finder.findRequiredView(source, R.id.rb_unit, "field 'rbUnit' and method 'onRadioCheck'");
    target.rbUnit = finder.castView(view, R.id.rb_unit, "field 'rbUnit'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            target.onRadioCheck(button, checked);
          }
        });
    // tv_building and tv_unit only display text. The clickable rows around them, layout_building
    // and layout_unit, are bound next with click handlers.
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
    target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.layout_building, "field 'layoutBuilding' and method 'onViewClicked'");
    target.layoutBuilding = finder.castView(view, R.id.layout_building, "field 'layoutBuilding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_unit, "field 'layoutUnit' and method 'onViewClicked'");
    target.layoutUnit = finder.castView(view, R.id.layout_unit, "field 'layoutUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_door, "field 'ivDoor' and method 'onViewClicked'");
    target.ivDoor = finder.castView(view, R.id.iv_door, "field 'ivDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_door, "field 'ivAddDoor'");
    target.ivAddDoor = finder.castView(view, R.id.iv_add_door, "field 'ivAddDoor'");
    view = finder.findRequiredView(source, R.id.layout_device_type, "field 'layoutDeviceType' and method 'onViewClicked'");
    target.layoutDeviceType = finder.castView(view, R.id.layout_device_type, "field 'layoutDeviceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
    target.tvChannel = finder.castView(view, R.id.tv_channel, "field 'tvChannel'");
    view = finder.findRequiredView(source, R.id.layout_channel, "field 'layoutChannel' and method 'onViewClicked'");
    target.layoutChannel = finder.castView(view, R.id.layout_channel, "field 'layoutChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_mac, "field 'layoutMac'");
    target.layoutMac = finder.castView(view, R.id.lay_mac, "field 'layoutMac'");
    view = finder.findRequiredView(source, R.id.et_mac, "field 'etMac'");
    target.etMac = finder.castView(view, R.id.et_mac, "field 'etMac'");
    // The last three views are looked up only to attach click handlers and are never stored on the
    // activity, so unbind has no entry for them.
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the twenty field references set in bind so the activity stops holding the views. The
   * listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.etDeviceName = null;
    target.tvDeviceCode = null;
    target.tvAddress = null;
    target.tvDeviceType = null;
    target.chooseInstallType = null;
    target.rbVillage = null;
    target.rbBuilding = null;
    target.rbUnit = null;
    target.tvBuilding = null;
    target.tvUnit = null;
    target.layoutBuilding = null;
    target.layoutUnit = null;
    target.ivDoor = null;
    target.ivAddDoor = null;
    target.layoutDeviceType = null;
    target.ivMore = null;
    target.tvChannel = null;
    target.layoutChannel = null;
    target.layoutMac = null;
    target.etMac = null;
  }
}

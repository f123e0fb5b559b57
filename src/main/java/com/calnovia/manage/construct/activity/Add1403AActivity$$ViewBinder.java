/*
 * Connects the add-device screen's layout views to the activity's fields and routes their clicks
 * and check changes to the activity's two handlers. bind finds each view by id through the finder
 * and casts it into the matching field. It attaches a debouncing click listener that calls
 * onViewClicked, or a checked-change listener that calls onRadioCheck. unbind nulls the same
 * thirteen fields. Every id looked up here goes through findRequiredView, so the layout must
 * contain all of them.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

/**
 * The generic bound lets the same binder fill any subclass of the activity, because the fields are
 * reached through the target.
 */
public class Add1403AActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.Add1403AActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.et_door_device_name, "field 'etDoorDeviceName'");
        target.etDoorDeviceName = finder.castView(view, R.id.et_door_device_name, "field 'etDoorDeviceName'");
        view = finder.findRequiredView(source, R.id.et_door_device_code, "field 'etDoorDeviceCode'");
        target.etDoorDeviceCode = finder.castView(view, R.id.et_door_device_code, "field 'etDoorDeviceCode'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'");
        target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
        view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
        target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
        // This view is both stored in a field and given a click handler, so its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.layout_choose_building, "field 'layoutChooseBuilding' and method 'onViewClicked'");
        target.layoutChooseBuilding = finder.castView(view, R.id.layout_choose_building, "field 'layoutChooseBuilding'");
        // The debouncing listener lets one click through and drops any that arrive before it is
        // re-armed. The activity also applies its own ClickGuard check inside onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_choose_unit, "field 'layoutChooseUnit' and method 'onViewClicked'");
        target.layoutChooseUnit = finder.castView(view, R.id.layout_choose_unit, "field 'layoutChooseUnit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
        target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle'");
        target.tvAddTitle = finder.castView(view, R.id.tv_add_title, "field 'tvAddTitle'");
        // The checked-change listener fires for both checking and unchecking. The three radios
        // share onRadioCheck, which ignores the unchecked calls.
        view = finder.findRequiredView(source, R.id.rb_village, "field 'rbVillage' and method 'onRadioCheck'");
        target.rbVillage = finder.castView(view, R.id.rb_village, "field 'rbVillage'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    android.widget.CompoundButton button
                    , boolean isChecked) {
                target.onRadioCheck(button, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_building, "field 'rbBuilding' and method 'onRadioCheck'");
        target.rbBuilding = finder.castView(view, R.id.rb_building, "field 'rbBuilding'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    android.widget.CompoundButton button
                    , boolean isChecked) {
                target.onRadioCheck(button, isChecked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_unit, "field 'rbUnit' and method 'onRadioCheck'");
        target.rbUnit = finder.castView(view, R.id.rb_unit, "field 'rbUnit'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(
                    android.widget.CompoundButton button
                    , boolean isChecked) {
                target.onRadioCheck(button, isChecked);
            }
        });
        // Scan, address and commit are only clicked, never read, so no field is assigned for them.
        view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared. The listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.etDoorDeviceName = null;
        target.etDoorDeviceCode = null;
        target.tvAddress = null;
        target.tvVillage = null;
        target.layoutIdImg = null;
        target.layoutChooseBuilding = null;
        target.layoutChooseUnit = null;
        target.tvBuilding = null;
        target.tvUnit = null;
        target.tvAddTitle = null;
        target.rbVillage = null;
        target.rbBuilding = null;
        target.rbUnit = null;
    }
}

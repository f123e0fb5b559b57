/*
 * Connects CloudBoxSettingActivity's fields and handlers to the views in its inflated layout. bind
 * looks up each id, casts it to the field's type and attaches listeners, so the activity's fields
 * are usable only after bind has run. Clicks on the signal text, the Bluetooth chooser row and the
 * commit button all go to onViewClicked. Checked changes on the four radio buttons and the
 * door-sensor toggle all go to onRadioCheck. Each handler tells the views apart by id, and unbind
 * clears the view fields again.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class CloudBoxSettingActivity$$ViewBinder<T extends CloudBoxSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every id bound here must exist in activity_cloud_box_setting.
        view = finder.findRequiredView(source, R.id.tv_signal, "field 'tvSignal' and method 'onViewClicked'");
        target.tvSignal = finder.castView(view, R.id.tv_signal, "field 'tvSignal'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the
        // signal text starts only one signal request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // openDelay only gets a field; the activity reads its text on commit, so no listener is
        // needed here.
        target.openDelay = finder.castView(finder.findRequiredView(source, R.id.open_delay, "field 'openDelay'"), R.id.open_delay, "field 'openDelay'");
        // All four radio buttons share the single onRadioCheck callback, which branches on the
        // button's id and acts only on checked == true.
        view = finder.findRequiredView(source, R.id.rb_strong, "field 'rbStrong' and method 'onRadioCheck'");
        target.rbStrong = finder.castView(view, R.id.rb_strong, "field 'rbStrong'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_weak, "field 'rbWeak' and method 'onRadioCheck'");
        target.rbWeak = finder.castView(view, R.id.rb_weak, "field 'rbWeak'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_net, "field 'rbNet' and method 'onRadioCheck'");
        target.rbNet = finder.castView(view, R.id.rb_net, "field 'rbNet'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_bluetooth, "field 'rbBluetooth' and method 'onRadioCheck'");
        target.rbBluetooth = finder.castView(view, R.id.rb_bluetooth, "field 'rbBluetooth'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_choose_bluetooth, "field 'layoutChooseBluetooth' and method 'onViewClicked'");
        target.layoutChooseBluetooth = finder.castView(view, R.id.layout_choose_bluetooth, "field 'layoutChooseBluetooth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBluetooth = finder.castView(finder.findRequiredView(source, R.id.tv_bluetooth, "field 'tvBluetooth'"), R.id.tv_bluetooth, "field 'tvBluetooth'");
        // The door-sensor toggle has a listener but no field, so the activity cannot set its
        // initial state; it only reacts to user changes.
        view = finder.findRequiredView(source, R.id.tb_door_sensor_alarm, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        // The commit button is bound for clicks only, with no field kept.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls only the eight view fields that bind assigned; the commit button and door-sensor
     * toggle have no fields, so there is nothing to clear for them.
     */
    @Override
    public void unbind(T target) {
        target.tvSignal = null;
        target.openDelay = null;
        target.rbStrong = null;
        target.rbWeak = null;
        target.rbNet = null;
        target.rbBluetooth = null;
        target.layoutChooseBluetooth = null;
        target.tvBluetooth = null;
    }
}

/*
 * Connects AddCloudBoxActivity to its layout. bind looks up each required view in source through
 * the Finder and stores it in the matching activity field. It also sends each view's events to the
 * activity's onTextChange, onViewClicked or onRadioCheck handler. unbind later sets those fields
 * back to null. The activity calls ButterKnife.bind(this) in onCreate before its own setup, so
 * every field and listener exists when initProvider runs. Some views, such as rb_strong,
 * iv_scan_code and btn_commit, get only a listener and no field.
 */
package com.calnovia.manage.construct.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * The T bound lets one binder serve AddCloudBoxActivity or a subclass, writing straight into its
 * package-visible fields.
 */
public class AddCloudBoxActivity$$ViewBinder<T extends AddCloudBoxActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the Finder searches, which is the activity itself when called through
     * ButterKnife.bind(this). Every lookup uses findRequiredView, so one missing id fails the
     * whole bind, and the message names the field or method in the description string.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below is attached to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.et_door_device_name, "field 'etDoorDeviceName'");
        target.etDoorDeviceName = finder.castView(view, R.id.et_door_device_name, "field 'etDoorDeviceName'");
        // The description names both the field and the handler because this one view feeds both,
        // so a failed lookup reports either.
        view = finder.findRequiredView(source, R.id.et_door_device_code, "field 'etDoorDeviceCode' and method 'onTextChange'");
        target.etDoorDeviceCode = finder.castView(view, R.id.et_door_device_code, "field 'etDoorDeviceCode'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged forwards, so onTextChange sees the full edited text once per
            // change. This includes text set in code, such as a scanned device code.
            public void afterTextChanged(Editable p0) {
                // castParam passes the Editable, argument 0 of afterTextChanged, to argument 0 of
                // onTextChange as a CharSequence.
                target.onTextChange(finder.<CharSequence>castParam(p0, "afterTextChanged", 0, "onTextChange", 0));
            }

            // The before and on callbacks stay empty because the handler asks only for the
            // after-change callback.
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

        });
        // These text views are filled later by the activity and its event subscribers, for example
        // tvBuilding by a building selection.
        view = finder.findRequiredView(source, R.id.tv_channel_name, "field 'tvChannelName'");
        target.tvChannelName = finder.castView(view, R.id.tv_channel_name, "field 'tvChannelName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'");
        target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
        // layout_id_img gets only a field; the activity adds the add-image button and the
        // thumbnails to it itself.
        view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
        target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
        view = finder.findRequiredView(source, R.id.rg_install_type, "field 'rgInstallType'");
        target.rgInstallType = finder.castView(view, R.id.rg_install_type, "field 'rgInstallType'");
        view = finder.findRequiredView(source, R.id.rg_signal, "field 'rgSignal'");
        target.rgSignal = finder.castView(view, R.id.rg_signal, "field 'rgSignal'");
        view = finder.findRequiredView(source, R.id.rg_open_type, "field 'rgOpenType'");
        target.rgOpenType = finder.castView(view, R.id.rg_open_type, "field 'rgOpenType'");
        // Every click target shares one handler, onViewClicked, which tells the views apart by id.
        // A new clickable view therefore needs both a listener here and a case there.
        view = finder.findRequiredView(source, R.id.layout_channel, "field 'layoutChannel' and method 'onViewClicked'");
        target.layoutChannel = finder.castView(view, R.id.layout_channel, "field 'layoutChannel'");
        // DebouncingOnClickListener filters repeat clicks that arrive before the main thread has
        // finished with the current one, and only then calls doClick.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_choose_building, "field 'layoutChooseBuilding' and method 'onViewClicked'");
        target.layoutChooseBuilding = finder.castView(view, R.id.layout_choose_building, "field 'layoutChooseBuilding'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_choose_unit, "field 'layoutChooseUnit' and method 'onViewClicked'");
        target.layoutChooseUnit = finder.castView(view, R.id.layout_choose_unit, "field 'layoutChooseUnit'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_choose_bluetooth, "field 'layoutChooseBluetooth' and method 'onViewClicked'");
        target.layoutChooseBluetooth = finder.castView(view, R.id.layout_choose_bluetooth, "field 'layoutChooseBluetooth'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_signal, "field 'layoutSignal'");
        target.layoutSignal = finder.castView(view, R.id.layout_signal, "field 'layoutSignal'");
        view = finder.findRequiredView(source, R.id.tv_bluetooth, "field 'tvBluetooth'");
        target.tvBluetooth = finder.castView(view, R.id.tv_bluetooth, "field 'tvBluetooth'");
        view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
        target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle'");
        target.tvAddTitle = finder.castView(view, R.id.tv_add_title, "field 'tvAddTitle'");
        // tv_signal is both displayed text and a button: a click fetches a signal value that is
        // then written back into this same view.
        view = finder.findRequiredView(source, R.id.tv_signal, "field 'tvSignal' and method 'onViewClicked'");
        target.tvSignal = finder.castView(view, R.id.tv_signal, "field 'tvSignal'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        // The three install-type buttons are kept as fields so initProvider can check and disable
        // them when editing. The signal and open-type buttons further down only report changes.
        view = finder.findRequiredView(source, R.id.rb_village, "field 'rbVillage' and method 'onRadioCheck'");
        target.rbVillage = finder.castView(view, R.id.rb_village, "field 'rbVillage'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        view = finder.findRequiredView(source, R.id.rb_building, "field 'rbBuilding' and method 'onRadioCheck'");
        target.rbBuilding = finder.castView(view, R.id.rb_building, "field 'rbBuilding'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        view = finder.findRequiredView(source, R.id.rb_unit, "field 'rbUnit' and method 'onRadioCheck'");
        target.rbUnit = finder.castView(view, R.id.rb_unit, "field 'rbUnit'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        // A radio change calls onRadioCheck both for the button being checked and for the one
        // being cleared. That is why the handler acts only when isChecked is true.
        view = finder.findRequiredView(source, R.id.rb_strong, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        view = finder.findRequiredView(source, R.id.rb_weak, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        view = finder.findRequiredView(source, R.id.rb_net, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        view = finder.findRequiredView(source, R.id.rb_bluetooth, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        view = finder.findRequiredView(source, R.id.rb_iBeacon, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.onRadioCheck(p0, p1);
                }
            });
        // The scan, address and commit views need no field, only the shared click handler.
        view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
    }

    /**
     * Only the fields are cleared; the listeners stay on their views, and the eight views bound
     * without a field are not touched. After this, any handler that reads a field such as
     * tvBuilding on this target would find null.
     */
    @Override public void unbind(T target) {
        target.etDoorDeviceName = null;
        target.etDoorDeviceCode = null;
        target.tvChannelName = null;
        target.tvAddress = null;
        target.tvVillage = null;
        target.layoutIdImg = null;
        target.rgInstallType = null;
        target.rgSignal = null;
        target.rgOpenType = null;
        target.layoutChannel = null;
        target.layoutChooseBuilding = null;
        target.layoutChooseUnit = null;
        target.layoutChooseBluetooth = null;
        target.layoutSignal = null;
        target.tvBluetooth = null;
        target.tvBuilding = null;
        target.tvUnit = null;
        target.tvAddTitle = null;
        target.tvSignal = null;
        target.rbVillage = null;
        target.rbBuilding = null;
        target.rbUnit = null;
    }

}

/*
 * Connects an AddH2600Activity to the views of its layout and routes the user's input to it. bind
 * looks up each required view by id, stores nine of them in the activity's fields, and attaches
 * listeners. The listeners forward clicks to onViewClicked and check changes to onRadioCheck.
 * unbind clears the same nine fields, so the activity may only use them between a bind and the
 * matching unbind.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * Binds views for any subclass of AddH2600Activity as well as the activity itself.
 */
public class AddH2600Activity$$ViewBinder<T extends AddH2600Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted
        // description names the field in that error; castView checks the view against the field's
        // type.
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
        // This layout is needed twice, as a stored field and as a click source, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.layout_choose_building, "field 'layoutChooseBuilding' and method 'onViewClicked'");
        target.layoutChooseBuilding = finder.castView(view, R.id.layout_choose_building, "field 'layoutChooseBuilding'");
        // DebouncingOnClickListener drops a further click that arrives before the main thread has
        // finished handling the previous one; onViewClicked adds its own ClickGuard check on top
        // of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_choose_unit, "field 'layoutChooseUnit' and method 'onViewClicked'");
        target.layoutChooseUnit = finder.castView(view, R.id.layout_choose_unit, "field 'layoutChooseUnit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
        target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        // The three radio buttons get no field; the cast assumes each id belongs to a
        // CompoundButton, and any other view type fails here with a ClassCastException.
        view = finder.findRequiredView(source, R.id.rb_village, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Forwards both the check and the uncheck event; onRadioCheck returns early on the
                // unchecked one.
                target.onRadioCheck(button, checked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_building, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_unit, "method 'onRadioCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onRadioCheck(button, checked);
            }
        });
        // The scan icon, the address row and the commit button only need click handling, so none
        // is stored.
        view = finder.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay attached to their views.
        target.etDoorDeviceName = null;
        target.etDoorDeviceCode = null;
        target.tvAddress = null;
        target.tvVillage = null;
        target.layoutIdImg = null;
        target.layoutChooseBuilding = null;
        target.layoutChooseUnit = null;
        target.tvBuilding = null;
        target.tvUnit = null;
    }
}

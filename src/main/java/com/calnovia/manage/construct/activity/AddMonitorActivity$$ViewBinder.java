/*
 * Connects the add-monitor layout to the target activity. Seven views are cast into its fields.
 * Clicks on the two chooser layouts and the commit button go to onViewClicked, and check changes
 * on three radio buttons go to onRadioCheck. unbind later clears the field references.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddMonitorActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.AddMonitorActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is missing from the
		// inflated layout. So every id bound here must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'");
		target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
		view = finder.findRequiredView(source, R.id.et_monitor_name, "field 'etMonitorName'");
		target.etMonitorName = finder.castView(view, R.id.et_monitor_name, "field 'etMonitorName'");
		view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
		target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
		// The one looked-up view serves two purposes: it is stored in the field, and it also gets
		// the click listener below.
		view = finder.findRequiredView(source, R.id.layout_choose_building, "field 'layoutChooseBuilding' and method 'onViewClicked'");
		target.layoutChooseBuilding = finder.castView(view, R.id.layout_choose_building, "field 'layoutChooseBuilding'");
		// Clicks are debounced before they reach the target's onViewClicked. The handler picks its
		// branch from the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
		target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
		view = finder.findRequiredView(source, R.id.layout_choose_unit, "field 'layoutChooseUnit' and method 'onViewClicked'");
		target.layoutChooseUnit = finder.castView(view, R.id.layout_choose_unit, "field 'layoutChooseUnit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.et_channel, "field 'etChannel'");
		target.etChannel = finder.castView(view, R.id.et_channel, "field 'etChannel'");
		// The radio buttons are bound only for the method, with no field. The cast to
		// CompoundButton is what allows a checked-change listener to be attached.
		view = finder.findRequiredView(source, R.id.rb_village, "method 'onRadioCheck'");
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				// This fires when a button is checked and also when it is unchecked. The target
				// must therefore filter on the checked flag.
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
		// The commit button shares onViewClicked with the chooser layouts.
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
		target.tvVillage = null;
		target.etMonitorName = null;
		target.tvBuilding = null;
		target.layoutChooseBuilding = null;
		target.tvUnit = null;
		target.layoutChooseUnit = null;
		target.etChannel = null;
	}
}

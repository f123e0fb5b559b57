/*
 * Connects the batch-setting layout to its activity. The time label, the count label and the list
 * go into fields. The time row, the add row and the commit button all call onViewClicked, which
 * branches on the view id. unbind clears the three fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class BatchSettingActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.BatchSettingActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.tv_light_box_num, "field 'tvLightBoxNum'");
		target.tvLightBoxNum = finder.castView(view, R.id.tv_light_box_num, "field 'tvLightBoxNum'");
		view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
		target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
		// The three clickable views are bound only for the method, so the target keeps no field
		// for them.
		view = finder.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_add, "method 'onViewClicked'");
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
		target.tvTime = null;
		target.tvLightBoxNum = null;
		target.recycleView = null;
	}
}

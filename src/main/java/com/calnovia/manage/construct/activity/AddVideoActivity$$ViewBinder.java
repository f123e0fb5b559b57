/*
 * Connects the add-video layout to its activity: the village label and the code input go into
 * fields, and the commit button calls the no-argument onViewClicked through a debounced listener.
 * unbind clears both fields.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddVideoActivity$$ViewBinder<T extends com.calnovia.manage.construct.activity.AddVideoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_village, "field 'tvVillage'");
		target.tvVillage = finder.castView(view, R.id.tv_village, "field 'tvVillage'");
		view = finder.findRequiredView(source, R.id.et_video_code, "field 'etVideoCode'");
		target.etVideoCode = finder.castView(view, R.id.et_video_code, "field 'etVideoCode'");
		view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The handler takes no view argument because only one view is bound to it.
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.tvVillage = null;
		target.etVideoCode = null;
	}
}

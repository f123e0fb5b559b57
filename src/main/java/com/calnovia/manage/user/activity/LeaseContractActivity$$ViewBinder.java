/*
 * Binds the two views of LeaseContractActivity and sends taps on its back area and right-hand
 * layout to onViewClicked. bind must run after the layout is set, because findRequiredView fails
 * when an id is absent. unbind clears only the two view fields and leaves the listeners on the
 * views.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class LeaseContractActivity$$ViewBinder<T extends LeaseContractActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The description string names the field in the exception raised when the id is missing or
		// the view has the wrong type.
		target.ivContract = finder.castView((View)finder.findRequiredView(source, R.id.iv_contract, "field 'ivContract'"), R.id.iv_contract, "field 'ivContract'");
		target.tvDesc = finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
		View view;
		view = (View) finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	public void unbind(T target) {
		target.ivContract = null;
		target.tvDesc = null;
	}
}

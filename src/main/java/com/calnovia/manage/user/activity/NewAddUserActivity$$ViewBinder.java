/*
 * Wires the back area and the three add-user entries of NewAddUserActivity to its onClcik handler,
 * each through a debouncing listener. No view fields are bound, so unbind has nothing to clear.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class NewAddUserActivity$$ViewBinder<T extends NewAddUserActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws if the bound layout lacks this id, so each of the four ids must
		// exist in activity_add_user.
		view = (View) finder.findRequiredView(source, R.id.layout_left, "method 'onClcik'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClcik(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_add_phone_user, "method 'onClcik'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClcik(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_add_card_user, "method 'onClcik'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClcik(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_add_face_user, "method 'onClcik'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClcik(v);
			}
		});
	}

	public void unbind(T target) {
	}
}

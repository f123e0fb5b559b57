/*
 * Binds the six views of NewUserManagerActivity, the status bar view and five count labels. It
 * sends taps on the back area, the go-to-check button, the audited-users row and the add-user icon
 * to onClick. Each listener is a DebouncingOnClickListener, which ignores a click that arrives
 * before the reset posted by the previous click has run on the main thread. unbind nulls the six
 * fields but leaves the click listeners attached.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class NewUserManagerActivity$$ViewBinder<T extends NewUserManagerActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// castView casts to the field's declared type; if the layout and the field type do not
		// match, it fails here with a description naming mStatusBarView.
		target.mStatusBarView = finder.castView((View)finder.findRequiredView(source, R.id.statusBarView, "field 'mStatusBarView'"), R.id.statusBarView, "field 'mStatusBarView'");
		target.uncheckUserNum = finder.castView((View)finder.findRequiredView(source, R.id.uncheck_user_num, "field 'uncheckUserNum'"), R.id.uncheck_user_num, "field 'uncheckUserNum'");
		target.todayAddUserNum = finder.castView((View)finder.findRequiredView(source, R.id.today_add_user_num, "field 'todayAddUserNum'"), R.id.today_add_user_num, "field 'todayAddUserNum'");
		target.yesterdayAddUserNum = finder.castView((View)finder.findRequiredView(source, R.id.yesterday_add_user_num, "field 'yesterdayAddUserNum'"), R.id.yesterday_add_user_num, "field 'yesterdayAddUserNum'");
		target.checkUserNum = finder.castView((View)finder.findRequiredView(source, R.id.check_user_num, "field 'checkUserNum'"), R.id.check_user_num, "field 'checkUserNum'");
		target.latestCheckUserNum = finder.castView((View)finder.findRequiredView(source, R.id.latest_check_user_num, "field 'latestCheckUserNum'"), R.id.latest_check_user_num, "field 'latestCheckUserNum'");
		View view;
		// All four click ids share one handler, which tells them apart by view id.
		view = (View) finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.go_to_check, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_2checked_user, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_add_user, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * The listeners still reference target after unbind, because only the fields are cleared.
	 */
	public void unbind(T target) {
		target.mStatusBarView = null;
		target.uncheckUserNum = null;
		target.todayAddUserNum = null;
		target.yesterdayAddUserNum = null;
		target.checkUserNum = null;
		target.latestCheckUserNum = null;
	}
}

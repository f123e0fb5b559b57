/*
 * Binds the views of HwMsgHolder's layout and routes their clicks. bind looks up each required id
 * in source, casts eight of them into the holder's fields, and attaches a
 * DebouncingOnClickListener to six ids that forwards every click to onViewClicked. unbind nulls
 * the eight fields again.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class HwMsgHolder$$ViewBinder<T extends HwMsgHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * The view lookups must run after the holder's layout is inflated. findRequiredView throws if
	 * the id is absent, and the description string names the field or method in that error. Each
	 * debouncing listener ignores a second click that arrives within ButterKnife's debounce
	 * window.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
		target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
		view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
		target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_select_all, "field 'layoutSelectAll'");
		target.layoutSelectAll = finder.castView(view, R.id.layout_select_all, "field 'layoutSelectAll'");
		view = finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'");
		target.layoutSelect = finder.castView(view, R.id.layout_select, "field 'layoutSelect'");
		view = finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
		target.cbAllSelect = finder.castView(view, R.id.cb_all_select, "field 'cbAllSelect'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onViewClicked'");
		target.tvDeal = finder.castView(view, R.id.tv_deal, "field 'tvDeal'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.layout_select_wy, "field 'layoutSelectWy'");
		target.layoutSelectWy = finder.castView(view, R.id.layout_select_wy, "field 'layoutSelectWy'");
		// The delete, freeze and whitelist buttons get a listener but no field. They are routed to
		// the same onViewClicked as the select-all boxes and tv_deal, which tells them apart by
		// view id.
		view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_freeze, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_add_to_whitelist, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	/**
	 * Only the eight fields are cleared. The click listeners stay attached to their views, so
	 * unbind does not stop a later click from reaching onViewClicked.
	 */
	@Override
	public void unbind(T target) {
		target.recycleView = null;
		target.swipeRefreshLayout = null;
		target.ivSelectAll = null;
		target.layoutSelectAll = null;
		target.layoutSelect = null;
		target.cbAllSelect = null;
		target.tvDeal = null;
		target.layoutSelectWy = null;
	}
}

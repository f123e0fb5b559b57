/*
 * Connects UserMsgActivity's annotated fields and click handler to the views in its layout. bind
 * looks up each required id in source, casts the view to the field's type and stores it on target,
 * and wires two buttons to target.onClick. unbind clears the four view fields afterwards.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.nnccom.manage.R;

public class UserMsgActivity$$ViewBinder<T extends UserMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so every id
    // used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.view_app, "field 'viewApp'");
    target.viewApp = view;
    view = finder.findRequiredView(source, R.id.view_sys, "field 'viewSys'");
    target.viewSys = view;
    view = finder.findRequiredView(source, R.id.iv_read_all, "method 'onClick'");
    // Both buttons share one onClick, which tells them apart by view id, and
    // DebouncingOnClickListener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled, and the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
    target.viewApp = null;
    target.viewSys = null;
  }
}

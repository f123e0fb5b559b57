/*
 * Binds the indicator bar and the view pager of CardWarnManageActivity to its fields. Clicks on
 * the layout_right view go to onViewClicked through a DebouncingOnClickListener. unbind nulls the
 * two fields and leaves the click listener on the view.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class CardWarnManageActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.CardWarnManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // This view is looked up only to attach the click listener; no field stores it.
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}

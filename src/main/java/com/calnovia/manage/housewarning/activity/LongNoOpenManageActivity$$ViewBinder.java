/*
 * Looks up the indicator bar and view pager in the layout, assigns them to the activity's fields
 * and routes clicks on the filter button to onViewClicked through a debouncing listener. unbind
 * clears the two fields but leaves the click listener on its view.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class LongNoOpenManageActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.LongNoOpenManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"ConstantConditions", "unchecked"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}

/*
 * Connects InspectManageActivity to its layout. The two warning rows are stored in layout1 and
 * layout2 and given debouncing listeners that call the activity's onClick. The inspected and
 * uninspected count labels are only stored. findRequiredView makes any missing id fail at bind
 * time, and unbind clears all four fields but leaves the row listeners in place.
 */
package com.calnovia.manage.inspect.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class InspectManageActivity$$ViewBinder<T extends com.calnovia.manage.inspect.activity.InspectManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each row serves both as a field and as a click target, so the one looked-up view is cast
    // into the field and also given a listener.
    view = finder.findRequiredView(source, R.id.layout_warn_1, "field 'layout1' and method 'onClick'");
    target.layout1 = finder.castView(view, R.id.layout_warn_1, "field 'layout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_warn_2, "field 'layout2' and method 'onClick'");
    target.layout2 = finder.castView(view, R.id.layout_warn_2, "field 'layout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_inspected = finder.castView(finder.findRequiredView(source, R.id.tv_inspected, "field 'tv_inspected'"), R.id.tv_inspected, "field 'tv_inspected'");
    target.tv_uninspect = finder.castView(finder.findRequiredView(source, R.id.tv_uninspect, "field 'tv_uninspect'"), R.id.tv_uninspect, "field 'tv_uninspect'");
  }

  @Override
  public void unbind(T target) {
    target.layout1 = null;
    target.layout2 = null;
    target.tv_inspected = null;
    target.tv_uninspect = null;
  }
}

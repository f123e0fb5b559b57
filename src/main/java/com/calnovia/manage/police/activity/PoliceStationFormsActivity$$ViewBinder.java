/*
 * Wires the station report screen's views into a PoliceStationFormsActivity: bind finds each
 * required view by id in the source, casts it to the field type and stores it on the target, and
 * sends clicks on the report label to onViewClicked; unbind clears the same seven fields.
 */
package com.calnovia.manage.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class PoliceStationFormsActivity$$ViewBinder<T extends com.calnovia.manage.police.activity.PoliceStationFormsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_first_navi, "field 'tvFirstNavi'");
    target.tvFirstNavi = finder.castView(view, R.id.tv_first_navi, "field 'tvFirstNavi'");
    view = finder.findRequiredView(source, R.id.tv_second_navi, "field 'tvSecondNavi'");
    target.tvSecondNavi = finder.castView(view, R.id.tv_second_navi, "field 'tvSecondNavi'");
    view = finder.findRequiredView(source, R.id.tv_third_navi, "field 'tvThirdNavi'");
    target.tvThirdNavi = finder.castView(view, R.id.tv_third_navi, "field 'tvThirdNavi'");
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'");
    target.tvWarn = finder.castView(view, R.id.tv_warn, "field 'tvWarn'");
    // Only tv_forms gets a click handler; the debouncing listener drops a further click until the
    // current one has been handled, so a quick double tap starts a single report request.
    view = finder.findRequiredView(source, R.id.tv_forms, "field 'tvForms' and method 'onViewClicked'");
    target.tvForms = finder.castView(view, R.id.tv_forms, "field 'tvForms'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with their layout; the target must be bound
    // again before its view fields are used.
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.tvFirstNavi = null;
    target.tvSecondNavi = null;
    target.tvThirdNavi = null;
    target.tvWarn = null;
    target.tvForms = null;
  }
}

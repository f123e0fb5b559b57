/*
 * Wires the login-log screen's views into a PoliceLoginLogActivity: bind looks up each required
 * view by id in the given source, casts it to the field's type and stores it on the target, and
 * attaches click handlers to the two date labels; unbind clears the same seven fields.
 */
package com.calnovia.manage.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class PoliceLoginLogActivity$$ViewBinder<T extends com.calnovia.manage.police.activity.PoliceLoginLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field from the
    // quoted text, so a renamed layout id fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_first_navi, "field 'tvFirstNavi'");
    target.tvFirstNavi = finder.castView(view, R.id.tv_first_navi, "field 'tvFirstNavi'");
    view = finder.findRequiredView(source, R.id.tv_third_navi, "field 'tvThirdNavi'");
    target.tvThirdNavi = finder.castView(view, R.id.tv_third_navi, "field 'tvThirdNavi'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'");
    target.tvWarn = finder.castView(view, R.id.tv_warn, "field 'tvWarn'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.tvFirstNavi = null;
    target.tvThirdNavi = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvWarn = null;
  }
}

/*
 * Connects the views of DoorWarnActivity's layout to its annotated fields, and releases them
 * again. bind finds each id through the ButterKnife finder, which reports the field name when a
 * view is missing. Each lookup goes through castView, so a view whose class does not match its
 * field type also fails with that name. unbind nulls the same eight fields so the activity no
 * longer holds its views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.ChartCircleView;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class DoorWarnActivity$$ViewBinder<T extends DoorWarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every field here has a specific type (chart, TextView, layouts, list, refresh layout), so
    // each lookup is followed by a cast check.
    target.chartCircleView = finder.castView((View) finder.findRequiredView(source, R.id.chartCircleView, "field 'chartCircleView'"), R.id.chartCircleView, "field 'chartCircleView'");
    target.tv1 = finder.castView((View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
    target.tv2 = finder.castView((View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
    target.layout1 = finder.castView((View) finder.findRequiredView(source, R.id.layout1, "field 'layout1'"), R.id.layout1, "field 'layout1'");
    target.layout_warn_log = finder.castView((View) finder.findRequiredView(source, R.id.layout_warn_log, "field 'layout_warn_log'"), R.id.layout_warn_log, "field 'layout_warn_log'");
    target.layout_warn_2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_warn_2, "field 'layout_warn_2'"), R.id.layout_warn_2, "field 'layout_warn_2'");
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fields nulled here must stay the same eight that bind assigns.
    target.chartCircleView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.layout1 = null;
    target.layout_warn_log = null;
    target.layout_warn_2 = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}

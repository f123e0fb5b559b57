/*
 * Wires a ChooseVillageActivity to its inflated layout for ButterKnife. bind looks up the two list
 * views, the refresh layout and the search field by resource id and assigns them to the activity's
 * fields. It then routes clicks on the left and right toolbar areas to the activity's onClick.
 * unbind clears only the four field references; the click listeners stay attached to their views.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

public class ChooseVillageActivity$$ViewBinder<T extends ChooseVillageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the layout the activity inflates before it calls ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.lv_district, "field 'lvDistrict'");
    target.lvDistrict = finder.castView(view, R.id.lv_district, "field 'lvDistrict'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_village, "field 'lvVillage'");
    target.lvVillage = finder.castView(view, R.id.lv_village, "field 'lvVillage'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only field references are cleared here; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.lvDistrict = null;
    target.swipeRefreshLayout = null;
    target.lvVillage = null;
    target.tvSearch = null;
  }
}

/*
 * Looks up the choose-light-box screen's views in the given source and stores them in the
 * activity's fields. It routes clicks on the select-all checkbox, the left toolbar area and the
 * add button to the activity's single onClick handler. bind must run before the activity touches
 * those fields, and unbind clears them again.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class ChooseLightBoxActivity$$ViewBinder<T extends ChooseLightBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and its error names the
    // quoted field, so a layout change fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.select_all_light, "field 'selectAllLight' and method 'onClick'");
    target.selectAllLight = finder.castView(view, R.id.select_all_light, "field 'selectAllLight'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners set in bind stay on the views.
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.selectAllLight = null;
  }
}

/*
 * Binds SwitchCityActivity's search field, current-city label and city grid by id, sends taps on
 * the current-city label to the no-argument onClick, and clears the three fields in unbind.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SwitchCityActivity$$ViewBinder<T extends SwitchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent, so these ids must
    // stay in the city layout.
    target.editSearch = finder.castView((EditText) finder.findRequiredView(source, R.id.tv_search, "field 'editSearch'"), R.id.tv_search, "field 'editSearch'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onClick'");
    target.tvCurrent = finder.castView(view, R.id.tv_current, "field 'tvCurrent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The activity's onClick takes no View, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.gridView = finder.castView((GridView) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.editSearch = null;
    target.tvCurrent = null;
    target.gridView = null;
  }
}

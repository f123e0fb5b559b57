/*
 * Wires two views from the pager layout into a PropertyRepairActivity and clears them again on
 * unbind. The fields are filled in the order the layout ids are looked up, and a missing id makes
 * the lookup fail instead of leaving a field null.
 */
package com.calnovia.manage.property.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PropertyRepairActivity$$ViewBinder<T extends com.calnovia.manage.property.activity.PropertyRepairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Drops only the two view references, so the activity stops holding them once its views are torn
   * down.
   */
  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewpager = null;
  }
}

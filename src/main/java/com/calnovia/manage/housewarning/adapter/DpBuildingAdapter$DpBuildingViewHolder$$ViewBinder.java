/*
 * Connects the layoutContent and tvBuilding fields of a DpBuildingAdapter holder to the
 * layout_content and tv_building views of its row, casting each to its declared type and failing
 * with the field's name if an id is missing. unbind sets both fields back to null.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DpBuildingAdapter$DpBuildingViewHolder$$ViewBinder<T extends DpBuildingAdapter.DpBuildingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
    target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
  }

  @Override
  public void unbind(T target) {
    target.layoutContent = null;
    target.tvBuilding = null;
  }
}

/*
 * Fills the layoutContent and tvBuilding fields of a UnitAdapter row holder by finding each
 * required view by id in the source and casting it, and sets both back to null in unbind.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class UnitAdapter$DpBuildingViewHolder$$ViewBinder<T extends UnitAdapter.DpBuildingViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes the required lookup fail, and the quoted field name shows
    // which one.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_building, "field 'tvBuilding'");
    target.tvBuilding = finder.castView(view, R.id.tv_building, "field 'tvBuilding'");
  }

  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.tvBuilding = null;
  }
}

/*
 * Fills the three view fields of a LightBoxAdapter row holder by finding each required view by id
 * in the source and casting it to the field's type, and clears those fields again in unbind.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class LightBoxAdapter$ViewHolder$$ViewBinder<T extends LightBoxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout without one of these ids fails here, and the
    // quoted field name shows which field is affected.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.light_box_name, "field 'lightBoxName'");
    target.lightBoxName = finder.castView(view, R.id.light_box_name, "field 'lightBoxName'");
    view = finder.findRequiredView(source, R.id.select_light, "field 'selectLight'");
    target.selectLight = finder.castView(view, R.id.select_light, "field 'selectLight'");
  }

  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.lightBoxName = null;
    target.selectLight = null;
  }
}

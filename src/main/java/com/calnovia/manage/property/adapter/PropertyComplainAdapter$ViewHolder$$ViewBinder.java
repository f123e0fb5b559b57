/*
 * Fills the four view fields of a PropertyComplainAdapter.ViewHolder from its item layout, and
 * clears them again. ButterKnife.bind in the holder's constructor reaches bind here.
 */
package com.calnovia.manage.property.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PropertyComplainAdapter$ViewHolder$$ViewBinder<T extends PropertyComplainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks the view up by id in source and casts it to the field's type. The
    // quoted field name goes into the exception if the id is missing or the view has another type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'");
    target.layoutImage = finder.castView(view, R.id.layout_image, "field 'layoutImage'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder's fields are null, so bindData would fail until bind runs again.
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.layoutImage = null;
  }
}

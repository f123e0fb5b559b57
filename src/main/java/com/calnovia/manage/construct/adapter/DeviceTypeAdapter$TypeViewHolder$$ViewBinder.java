/*
 * ButterKnife view binder for DeviceTypeAdapter.TypeViewHolder: it looks up the required R.id.text
 * view in source, casts it into the text field, and unbind sets that field back to null.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DeviceTypeAdapter$TypeViewHolder$$ViewBinder<T extends DeviceTypeAdapter.TypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}

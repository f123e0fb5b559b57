/*
 * Binds CardAdapter.ViewHolder's name label and radio button from the item view by id, and nulls
 * both in unbind. Binding fails with the quoted field name if either view is missing or of the
 * wrong type.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CardAdapter$ViewHolder$$ViewBinder<T extends CardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.radioButton = null;
  }
}

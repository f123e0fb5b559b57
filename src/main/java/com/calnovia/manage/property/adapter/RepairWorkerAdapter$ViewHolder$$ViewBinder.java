/*
 * Fills the six view fields of a RepairWorkerAdapter.ViewHolder, including the radio button and
 * the edit and delete views, from its item layout. It clears them again on unbind.
 */
package com.calnovia.manage.property.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class RepairWorkerAdapter$ViewHolder$$ViewBinder<T extends RepairWorkerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id and casts it to the field's type. The quoted field
    // name appears in the error if the id is missing or the view has another type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    // With these nulled, onBindViewHolder's use of radioButton, tvEdit and tvDelete would fail
    // until bind runs again.
    target.tvName = null;
    target.tvSkill = null;
    target.tvPhone = null;
    target.radioButton = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}

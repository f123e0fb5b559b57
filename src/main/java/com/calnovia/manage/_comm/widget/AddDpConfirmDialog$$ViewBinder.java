/*
 * Looks up the confirm dialog's four text views and two buttons by id in the source view and
 * assigns each to its matching field, cast to the field's type. findRequiredView fails when an id
 * is absent, naming the field in its message.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class AddDpConfirmDialog$$ViewBinder<T extends AddDpConfirmDialog> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    target.tvVillageName = finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
    view = finder.findRequiredView(source, R.id.tv_building_name, "field 'tvBuildingName'");
    target.tvBuildingName = finder.castView(view, R.id.tv_building_name, "field 'tvBuildingName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Nulls all six fields. After this, setDeploymentInfo would fail on the cleared views, so it
   * must only run while the dialog is bound.
   */
  @Override
  public void unbind(T target) {
    target.tvVillageName = null;
    target.tvBuildingName = null;
    target.tvName = null;
    target.tvType = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}

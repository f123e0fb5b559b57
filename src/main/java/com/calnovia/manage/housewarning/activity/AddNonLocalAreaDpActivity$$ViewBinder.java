/*
 * Connects the views of AddNonLocalAreaDpActivity to its fields: bind looks up each view by
 * resource id and casts it into the matching field, and unbind nulls the same nine fields so the
 * activity stops holding them. bind must run after the content view is set, because every lookup
 * is required.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class AddNonLocalAreaDpActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.AddNonLocalAreaDpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails right here, naming the quoted field, when an id is missing from the
   * layout. So a layout change shows up at bind time instead of as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity'");
    target.etIdentity = finder.castView(view, R.id.et_identity, "field 'etIdentity'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.rb_b, "field 'rbB'");
    target.rbB = finder.castView(view, R.id.rb_b, "field 'rbB'");
    view = finder.findRequiredView(source, R.id.rb_c, "field 'rbC'");
    target.rbC = finder.castView(view, R.id.rb_c, "field 'rbC'");
    view = finder.findRequiredView(source, R.id.rb_d, "field 'rbD'");
    target.rbD = finder.castView(view, R.id.rb_d, "field 'rbD'");
    view = finder.findRequiredView(source, R.id.rb_a, "field 'rbA'");
    target.rbA = finder.castView(view, R.id.rb_a, "field 'rbA'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Clears exactly the fields bind set. No listeners need removing, since bind registers none.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etIdentity = null;
    target.etMobile = null;
    target.rbB = null;
    target.rbC = null;
    target.rbD = null;
    target.rbA = null;
    target.layoutIdImg = null;
    target.btnConfirm = null;
  }
}

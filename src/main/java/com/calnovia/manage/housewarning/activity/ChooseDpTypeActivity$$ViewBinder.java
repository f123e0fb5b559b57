/*
 * Connects ChooseDpTypeActivity's four type option text views to their ids in the activity layout
 * and clears them again. bind finds each required view and casts it to TextView, naming the field
 * in the failure message if the id is missing; unbind nulls all four so the activity stops holding
 * them.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChooseDpTypeActivity$$ViewBinder<T extends ChooseDpTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.tvTypeA = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_a, "field 'tvTypeA'"), R.id.tv_type_a, "field 'tvTypeA'");
    target.tvTypeB = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_b, "field 'tvTypeB'"), R.id.tv_type_b, "field 'tvTypeB'");
    target.tvTypeC = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_c, "field 'tvTypeC'"), R.id.tv_type_c, "field 'tvTypeC'");
    target.tvTypeD = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_d, "field 'tvTypeD'"), R.id.tv_type_d, "field 'tvTypeD'");
  }

  @Override
  public void unbind(T target) {
    target.tvTypeA = null;
    target.tvTypeB = null;
    target.tvTypeC = null;
    target.tvTypeD = null;
  }
}

/*
 * Implements ButterKnife's ViewBinder for RentUserHolder, wiring seven TextViews and the
 * LinearLayout for ID images from the source into the holder's fields, and clearing them all in
 * unbind.
 */
package com.calnovia.manage.landlord.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class RentUserHolder$$ViewBinder<T extends RentUserHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is missing from the source, and castView throws if the view
    // is not the field's type; the quoted field name goes into that error, so a layout lacking any
    // of these ids fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent'");
    target.tvRent = finder.castView(view, R.id.tv_rent, "field 'tvRent'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tvRentFee'");
    target.tvRentFee = finder.castView(view, R.id.tv_rent_fee, "field 'tvRentFee'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the holder no longer keeps the views; keep this list in
    // step with bind.
    target.tvName = null;
    target.tvPhone = null;
    target.tvRent = null;
    target.tvRentFee = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvId = null;
    target.layoutIdImg = null;
  }
}

/*
 * Fills the five view fields of a PropertyFeeAdapter.ViewHolder from its item layout, and clears
 * them again. ButterKnife.bind in the holder's constructor reaches bind here.
 */
package com.calnovia.manage.property.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class PropertyFeeAdapter$ViewHolder$$ViewBinder<T extends PropertyFeeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id and casts it to the field's type. A missing id or
    // wrong view type raises an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Once nulled, the holder's fields can't be used by bindData until bind runs again.
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.tvStatus = null;
  }
}

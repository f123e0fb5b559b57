/*
 * Sets the six view fields of BuildingSelectAdapter$ViewHolder from an item layout through
 * ButterKnife and clears them again. bind finds each id with findRequiredView, which throws and
 * names the field when the id is missing. castView then converts the view to the field type, a
 * LinearLayout for expireLayout, a CheckBox for checkbox and TextViews for the rest. unbind nulls
 * the same six fields.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BuildingSelectAdapter$ViewHolder$$ViewBinder<T extends BuildingSelectAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvUnRent = finder.castView((View) finder.findRequiredView(source, R.id.tv_un_rent, "field 'tvUnRent'"), R.id.tv_un_rent, "field 'tvUnRent'");
    target.tvUnRentNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_un_rent_num, "field 'tvUnRentNum'"), R.id.tv_un_rent_num, "field 'tvUnRentNum'");
    target.tvOverNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_over_num, "field 'tvOverNum'"), R.id.tv_over_num, "field 'tvOverNum'");
    // expire_layout must be a LinearLayout, or a subclass of it, for the cast to succeed.
    target.expireLayout = finder.castView((View) finder.findRequiredView(source, R.id.expire_layout, "field 'expireLayout'"), R.id.expire_layout, "field 'expireLayout'");
    target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Releases each view reference so the holder no longer points at the item's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvUnRent = null;
    target.tvUnRentNum = null;
    target.tvOverNum = null;
    target.expireLayout = null;
    target.checkbox = null;
  }
}

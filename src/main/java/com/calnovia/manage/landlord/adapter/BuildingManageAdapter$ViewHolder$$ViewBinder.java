/*
 * Fills and clears the five view fields of BuildingManageAdapter.ViewHolder for ButterKnife. bind
 * looks up each id in the inflated item layout and casts the view to the field's declared type,
 * and unbind sets the same fields back to null.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class BuildingManageAdapter$ViewHolder$$ViewBinder<T extends BuildingManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the layout lacks the id, and the quoted field name goes into that
   * message. castView then fails if the view found is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvAllCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'"), R.id.tv_all_count, "field 'tvAllCount'");
    target.tvRentCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_rent_count, "field 'tvRentCount'"), R.id.tv_rent_count, "field 'tvRentCount'");
    target.ivEnter = finder.castView((View) finder.findRequiredView(source, R.id.iv_enter, "field 'ivEnter'"), R.id.iv_enter, "field 'ivEnter'");
  }

  /**
   * Nulls every field bound above, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.checkbox = null;
    target.tvName = null;
    target.tvAllCount = null;
    target.tvRentCount = null;
    target.ivEnter = null;
  }
}

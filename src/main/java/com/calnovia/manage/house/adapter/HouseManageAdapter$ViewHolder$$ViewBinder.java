/*
 * Binds the five views of HouseManageAdapter's row holder (unit name, expand icon, extension
 * layout, delete text and message text) by id and casts each to its field's type. A missing id or
 * a view of the wrong type stops binding with an error naming the field. unbind nulls every field.
 */
package com.calnovia.manage.house.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseManageAdapter$ViewHolder$$ViewBinder<T extends HouseManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName'");
    target.tvUnitName = finder.castView(view, R.id.tv_unit_name, "field 'tvUnitName'");
    // The view found here must be an ImageView in item_house_manage, or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend'");
    target.ivExtend = finder.castView(view, R.id.iv_extend, "field 'ivExtend'");
    // The view found here must be a LinearLayout for the same reason.
    view = finder.findRequiredView(source, R.id.layout_extend, "field 'layoutExtend'");
    target.layoutExtend = finder.castView(view, R.id.layout_extend, "field 'layoutExtend'");
    view = finder.findRequiredView(source, R.id.tv_house_delete, "field 'tvHouseDelete'");
    target.tvHouseDelete = finder.castView(view, R.id.tv_house_delete, "field 'tvHouseDelete'");
    view = finder.findRequiredView(source, R.id.tv_house_msg, "field 'tvHouseMsg'");
    target.tvHouseMsg = finder.castView(view, R.id.tv_house_msg, "field 'tvHouseMsg'");
  }

  @Override
  public void unbind(T target) {
    // All five are cleared, so none of the holder's view fields may be used after unbind.
    target.tvUnitName = null;
    target.ivExtend = null;
    target.layoutExtend = null;
    target.tvHouseDelete = null;
    target.tvHouseMsg = null;
  }
}

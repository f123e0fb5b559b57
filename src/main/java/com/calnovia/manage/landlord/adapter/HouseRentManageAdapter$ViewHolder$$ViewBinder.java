/*
 * Connects the thirteen view fields of HouseRentManageAdapter$ViewHolder to their ids in an item
 * layout for ButterKnife, and disconnects them. bind resolves each id with findRequiredView, so
 * the whole bind stops at the first id the layout lacks. castView then turns each view into the
 * field's declared type: TextViews, LinearLayouts for the info, content and extend sections, and
 * an ImageView for the extend icon. unbind nulls the same fields, leaving the holder with no view
 * references.
 */
package com.calnovia.manage.landlord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseRentManageAdapter$ViewHolder$$ViewBinder<T extends HouseRentManageAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in declaration order, so an exception from one lookup leaves all later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvHouseNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'"), R.id.tv_house_num, "field 'tvHouseNum'");
    target.tvTimeStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_status, "field 'tvTimeStatus'"), R.id.tv_time_status, "field 'tvTimeStatus'");
    target.tvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    // The field tvRent is bound to the id edit_rent rather than a tv_ id. The layout must
    // therefore carry edit_rent with a view castable to TextView; an EditText qualifies because it
    // extends TextView.
    target.tvRent = finder.castView((View) finder.findRequiredView(source, R.id.edit_rent, "field 'tvRent'"), R.id.edit_rent, "field 'tvRent'");
    target.layoutInfo = finder.castView((View) finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'"), R.id.layout_info, "field 'layoutInfo'");
    target.ivExtend = finder.castView((View) finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend'"), R.id.iv_extend, "field 'ivExtend'");
    target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    target.layoutExtend = finder.castView((View) finder.findRequiredView(source, R.id.layout_extend, "field 'layoutExtend'"), R.id.layout_extend, "field 'layoutExtend'");
    target.tvRentOut = finder.castView((View) finder.findRequiredView(source, R.id.tv_rent_out, "field 'tvRentOut'"), R.id.tv_rent_out, "field 'tvRentOut'");
    target.tvSendWarn = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_warn, "field 'tvSendWarn'"), R.id.tv_send_warn, "field 'tvSendWarn'");
    target.tvCancelRent = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel_rent, "field 'tvCancelRent'"), R.id.tv_cancel_rent, "field 'tvCancelRent'");
    target.tvCollectRentMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_collectRent_msg, "field 'tvCollectRentMsg'"), R.id.tv_collectRent_msg, "field 'tvCollectRentMsg'");
    target.tvHouseMsg = finder.castView((View) finder.findRequiredView(source, R.id.tv_house_msg, "field 'tvHouseMsg'"), R.id.tv_house_msg, "field 'tvHouseMsg'");
  }

  /**
   * Clears all thirteen fields, matching each assignment made in bind one for one.
   */
  @Override public void unbind(T target) {
    target.tvHouseNum = null;
    target.tvTimeStatus = null;
    target.tvUserName = null;
    target.tvRent = null;
    target.layoutInfo = null;
    target.ivExtend = null;
    target.layoutContent = null;
    target.layoutExtend = null;
    target.tvRentOut = null;
    target.tvSendWarn = null;
    target.tvCancelRent = null;
    target.tvCollectRentMsg = null;
    target.tvHouseMsg = null;
  }
}

/*
 * Binds the eleven views of one warning row onto an IDNFWarnHolder: the content layout, the
 * selection checkbox, the type icon, the house name, the handled-time block and its text, the add
 * time, and four action views. bind fills the holder fields, and unbind clears them.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class IDNFWarnAdapter$IDNFWarnHolder$$ViewBinder<T extends IDNFWarnAdapter.IDNFWarnHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the item layout must contain every one of these ids or binding
   * fails. lay_cf_time and tv_cf_time keep their underscore names, matching the holder fields they
   * are assigned to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.cb_hw_msg, "field 'cbHwMsg'");
    target.cbHwMsg = finder.castView(view, R.id.cb_hw_msg, "field 'cbHwMsg'");
    view = finder.findRequiredView(source, R.id.iv_hw_msg_type, "field 'ivHwMsgType'");
    target.ivHwMsgType = finder.castView(view, R.id.iv_hw_msg_type, "field 'ivHwMsgType'");
    view = finder.findRequiredView(source, R.id.tv_hw_house_name, "field 'tvHwHouseName'");
    target.tvHwHouseName = finder.castView(view, R.id.tv_hw_house_name, "field 'tvHwHouseName'");
    view = finder.findRequiredView(source, R.id.lay_cf_time, "field 'lay_cf_time'");
    target.lay_cf_time = finder.castView(view, R.id.lay_cf_time, "field 'lay_cf_time'");
    view = finder.findRequiredView(source, R.id.tv_cf_time, "field 'tv_cf_time'");
    target.tv_cf_time = finder.castView(view, R.id.tv_cf_time, "field 'tv_cf_time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    target.tvAddToWhitelist = finder.castView(view, R.id.tv_add_to_whitelist, "field 'tvAddToWhitelist'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Clears the same eleven fields set in bind and no others, so any field added to the holder must
   * be cleared here as well.
   */
  @Override
  public void unbind(T target) {
    target.layoutContent = null;
    target.cbHwMsg = null;
    target.ivHwMsgType = null;
    target.tvHwHouseName = null;
    target.lay_cf_time = null;
    target.tv_cf_time = null;
    target.tvTime = null;
    target.tvAddToWhitelist = null;
    target.tv_confirm = null;
    target.tvReset = null;
    target.tvDelete = null;
  }
}

/*
 * Fills the eight view fields of AttentionMessageAdapter.AttentionMessageViewHolder from an
 * inflated row, and clears them again. bind pairs each layout id with the holder field for that
 * role. It uses findRequiredView to look the view up in source and castView to convert it to the
 * field's declared type. unbind sets the same fields back to null, so the holder stops referring
 * to those views.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class AttentionMessageAdapter$AttentionMessageViewHolder$$ViewBinder<T extends AttentionMessageAdapter.AttentionMessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent. Each id
    // bound here must therefore exist in item_attention_msg, or binding throws before the holder
    // can be used.
    view = finder.findRequiredView(source, R.id.iv_read_status, "field 'ivReadStatus'");
    target.ivReadStatus = finder.castView(view, R.id.iv_read_status, "field 'ivReadStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_door_name, "field 'tvDoorName'");
    target.tvDoorName = finder.castView(view, R.id.tv_door_name, "field 'tvDoorName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_open_status, "field 'tvOpenStatus'");
    target.tvOpenStatus = finder.castView(view, R.id.tv_open_status, "field 'tvOpenStatus'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    target.ivReadStatus = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvDoorName = null;
    target.tvTime = null;
    target.tvOpenStatus = null;
    target.layoutContent = null;
    target.tvDelete = null;
  }
}

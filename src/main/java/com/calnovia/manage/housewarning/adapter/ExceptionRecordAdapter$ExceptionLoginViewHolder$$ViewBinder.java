/*
 * Connects the eight view fields of an ExceptionRecordAdapter row holder to the views with
 * matching ids in the inflated row, one required lookup and typed cast after another, so a layout
 * missing any of them fails the bind with that field's name. unbind sets the same eight fields
 * back to null, so the holder stops referring to the row's views.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ExceptionRecordAdapter$ExceptionLoginViewHolder$$ViewBinder<T extends ExceptionRecordAdapter.ExceptionLoginViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup casts to the field's declared type; ivHead is a RoundImageView, so the row's
    // iv_head view must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_user_type, "field 'ivUserType'");
    target.ivUserType = finder.castView(view, R.id.iv_user_type, "field 'ivUserType'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_open_num, "field 'tvOpenNum'");
    target.tvOpenNum = finder.castView(view, R.id.tv_open_num, "field 'tvOpenNum'");
    view = finder.findRequiredView(source, R.id.tv_open_num_status, "field 'tvOpenNumStatus'");
    target.tvOpenNumStatus = finder.castView(view, R.id.tv_open_num_status, "field 'tvOpenNumStatus'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.ivUserType = null;
    target.ivMore = null;
    target.tvOpenNum = null;
    target.tvOpenNumStatus = null;
    target.layoutContent = null;
    target.tvDelete = null;
  }
}

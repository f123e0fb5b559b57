/*
 * Binds the five views of one house-member row onto a HouseMenberViewHolder: bind looks up each
 * view by id in the source and casts it into the matching holder field, and unbind clears those
 * same fields to null.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseMemberAdapter$HouseMenberViewHolder$$ViewBinder<T extends HouseMemberAdapter.HouseMenberViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these five ids fails here. The quoted
   * field name is used only to label that failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_user_type, "field 'ivUserType'");
    target.ivUserType = finder.castView(view, R.id.iv_user_type, "field 'ivUserType'");
    view = finder.findRequiredView(source, R.id.tv_register_time, "field 'tvRegisterTime'");
    target.tvRegisterTime = finder.castView(view, R.id.tv_register_time, "field 'tvRegisterTime'");
    view = finder.findRequiredView(source, R.id.tv_face_open_time, "field 'tvFaceOpenTime'");
    target.tvFaceOpenTime = finder.castView(view, R.id.tv_face_open_time, "field 'tvFaceOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_freeze, "field 'tvFreeze'");
    target.tvFreeze = finder.castView(view, R.id.tv_freeze, "field 'tvFreeze'");
  }

  /**
   * Nulls exactly the five fields that bind fills, so the holder no longer points at the row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivUserType = null;
    target.tvRegisterTime = null;
    target.tvFaceOpenTime = null;
    target.tvFreeze = null;
  }
}

/*
 * Links the three views of a HouseEventAdapter.HouseEventViewHolder to their ids in the inflated
 * row and clears them again later. bind fails with the field name if an id is missing, and unbind
 * nulls the same three fields that bind set.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HouseEventAdapter$HouseEventViewHolder$$ViewBinder<T extends HouseEventAdapter.HouseEventViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_to_detail, "field 'ivToDetail'");
    target.ivToDetail = finder.castView(view, R.id.iv_to_detail, "field 'ivToDetail'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.ivToDetail = null;
  }
}

/*
 * Looks up the unread marker, content text and time text of a message row and stores them in the
 * holder, then clears them in unbind. Each lookup is required, so a layout lacking view_unread,
 * tv_content_info or tv_time makes bind throw.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HomeMenuAdapter$HomeMsgListHolder$$ViewBinder<T extends HomeMenuAdapter.HomeMsgListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewUnread = finder.castView((View) finder.findRequiredView(source, R.id.view_unread, "field 'viewUnread'"), R.id.view_unread, "field 'viewUnread'");
    target.tvContentInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_info, "field 'tvContentInfo'"), R.id.tv_content_info, "field 'tvContentInfo'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.viewUnread = null;
    target.tvContentInfo = null;
    target.tvTime = null;
  }
}

/*
 * ButterKnife view binder for DeviceManageAdapter$ViewHolder. bind resolves tvName, tvSn,
 * tvStatus, ivStatus, tvLinkageStatus and tvIsLock from source by resource id and casts each into
 * the holder field of the same name, and unbind nulls the same six fields.
 */
package com.calnovia.manage.construct.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class DeviceManageAdapter$ViewHolder$$ViewBinder<T extends DeviceManageAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must define all six ids, with view types that
    // match the fields they are cast into.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_linkage_status, "field 'tvLinkageStatus'");
    target.tvLinkageStatus = finder.castView(view, R.id.tv_linkage_status, "field 'tvLinkageStatus'");
    view = finder.findRequiredView(source, R.id.tv_isLock, "field 'tvIsLock'");
    target.tvIsLock = finder.castView(view, R.id.tv_isLock, "field 'tvIsLock'");
  }

  /**
   * Every field set in bind is cleared here; adding a field to one method needs the matching line
   * in the other.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSn = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvLinkageStatus = null;
    target.tvIsLock = null;
  }
}

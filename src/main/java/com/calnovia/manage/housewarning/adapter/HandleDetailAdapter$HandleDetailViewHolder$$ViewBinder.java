/*
 * Connects each field of a HandleDetailAdapter.HandleDetailViewHolder to its view in an inflated
 * row and clears those fields again. bind looks up twelve views by resource id and casts each one
 * to its field's type, and unbind sets the same twelve fields to null. Both lists must stay in
 * step with the holder's @Bind fields.
 */
package com.calnovia.manage.housewarning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HandleDetailAdapter$HandleDetailViewHolder$$ViewBinder<T extends HandleDetailAdapter.HandleDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until the cast
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tv_handler_type, "field 'tvHandlerType'");
    target.tvHandlerType = finder.castView(view, R.id.tv_handler_type, "field 'tvHandlerType'");
    view = finder.findRequiredView(source, R.id.tv_handle_result_status, "field 'tvHandleResultStatus'");
    target.tvHandleResultStatus = finder.castView(view, R.id.tv_handle_result_status, "field 'tvHandleResultStatus'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_handle_result_title, "field 'tvHandleResultTitle'");
    target.tvHandleResultTitle = finder.castView(view, R.id.tv_handle_result_title, "field 'tvHandleResultTitle'");
    view = finder.findRequiredView(source, R.id.layout_id_img, "field 'layoutIdImg'");
    target.layoutIdImg = finder.castView(view, R.id.layout_id_img, "field 'layoutIdImg'");
    view = finder.findRequiredView(source, R.id.tv_handler_title, "field 'tvHandlerTitle'");
    target.tvHandlerTitle = finder.castView(view, R.id.tv_handler_title, "field 'tvHandlerTitle'");
    view = finder.findRequiredView(source, R.id.tv_handler_name, "field 'tvHandlerName'");
    target.tvHandlerName = finder.castView(view, R.id.tv_handler_name, "field 'tvHandlerName'");
    view = finder.findRequiredView(source, R.id.tv_handler_time, "field 'tvHandlerTime'");
    target.tvHandlerTime = finder.castView(view, R.id.tv_handler_time, "field 'tvHandlerTime'");
    view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.layout_edit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
  }

  @Override
  public void unbind(T target) {
    target.layoutContent = null;
    target.tvHandlerType = null;
    target.tvHandleResultStatus = null;
    target.tvReason = null;
    target.tvHandleResultTitle = null;
    target.layoutIdImg = null;
    target.tvHandlerTitle = null;
    target.tvHandlerName = null;
    target.tvHandlerTime = null;
    target.layoutEdit = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}

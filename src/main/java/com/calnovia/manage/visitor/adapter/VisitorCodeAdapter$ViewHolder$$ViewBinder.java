/*
 * Copies each view that the visitor-code row holder needs out of the source into the holder's
 * fields, looking each one up by resource id and casting it where the field is narrower than View;
 * unbind clears those same ten fields. ButterKnife.bind in VisitorCodeAdapter.ViewHolder's
 * constructor reaches this binder, so the ids must match the item_visitor_code layout.
 */
package com.calnovia.manage.visitor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class VisitorCodeAdapter$ViewHolder$$ViewBinder<T extends VisitorCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is absent, and the quoted field
   * name is used in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    // viewDivide is declared as a plain View, so the found view is stored without castView.
    target.viewDivide = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'tvOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_owner, "field 'tvOwner'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'");
    target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
    view = finder.findRequiredView(source, R.id.layout_code, "field 'layoutCode'");
    // layoutCode must be a RelativeLayout in the layout, or castView fails.
    target.layoutCode = finder.castView(view, R.id.layout_code, "field 'layoutCode'");
    view = finder.findRequiredView(source, R.id.iv_unusable, "field 'ivUnusable'");
    target.ivUnusable = finder.castView(view, R.id.iv_unusable, "field 'ivUnusable'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail'");
    target.tvSeeDetail = finder.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'");
  }

  /**
   * Drops every view reference; bindData on this holder afterwards would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.viewDivide = null;
    target.tvName = null;
    target.tvOwner = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvEnter = null;
    target.layoutCode = null;
    target.ivUnusable = null;
    target.tvTag = null;
    target.tvSeeDetail = null;
  }
}

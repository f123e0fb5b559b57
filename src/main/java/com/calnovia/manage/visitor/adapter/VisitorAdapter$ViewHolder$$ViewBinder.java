/*
 * Copies each view that the visitor row holder needs out of the source into the holder's fields,
 * looking each one up by resource id and casting it to the field's type; unbind clears those same
 * eight fields. ButterKnife.bind in VisitorAdapter.ViewHolder's constructor reaches this binder,
 * so the ids here must stay in step with the holder's @Bind fields and the item_visitor layout.
 */
package com.calnovia.manage.visitor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class VisitorAdapter$ViewHolder$$ViewBinder<T extends VisitorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the source, and
   * the quoted field name is used in that error. castView then converts the found view to the
   * target field's declared type, so a layout view of the wrong kind fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'");
    target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
    view = finder.findRequiredView(source, R.id.iv_unusable, "field 'ivUnusable'");
    target.ivUnusable = finder.castView(view, R.id.iv_unusable, "field 'ivUnusable'");
    view = finder.findRequiredView(source, R.id.tv_card_id, "field 'tvCardId'");
    target.tvCardId = finder.castView(view, R.id.tv_card_id, "field 'tvCardId'");
    view = finder.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail'");
    target.tvSeeDetail = finder.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  /**
   * Drops every view reference the holder keeps; any later bindData call on this holder would
   * throw a NullPointerException at its first setText.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvEnter = null;
    target.ivUnusable = null;
    target.tvCardId = null;
    target.tvSeeDetail = null;
    target.tvCount = null;
  }
}

/*
 * Binds VisitorDetailActivity's five text fields in bind and nulls them in unbind. The name and
 * mobile views also get debounced click listeners that forward the clicked view to
 * target.onViewClicked, which triggers the activity's masked-text display. The date, address and
 * owner views are display-only. bind needs the layout already set, because each id is looked up as
 * a required view.
 */
package com.calnovia.manage.visitor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

public class VisitorDetailActivity$$ViewBinder<T extends com.calnovia.manage.visitor.activity.VisitorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The listener is attached to the view itself, so it stays on the view after unbind nulls the
    // field.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'tvOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_owner, "field 'tvOwner'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvOwner = null;
  }
}

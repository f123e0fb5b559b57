/*
 * Connects SnapLinkageActivity's two annotated fields and its two click targets to views found in
 * the source. ButterKnife.bind(this) in onCreate runs bind, and unbind clears the fields. The
 * bolt-binding row and the commit button each get a DebouncingOnClickListener that filters rapid
 * repeat clicks and forwards the clicked view to onViewClicked, which tells the two apart by view
 * id.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class SnapLinkageActivity$$ViewBinder<T extends SnapLinkageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, with the quoted description in its message, when the
    // layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_bolt_name, "field 'tvBoltName'");
    target.tvBoltName = finder.castView(view, R.id.tv_bolt_name, "field 'tvBoltName'");
    view = finder.findRequiredView(source, R.id.linkage_time_difference, "field 'linkageTimeDifference'");
    target.linkageTimeDifference = finder.castView(view, R.id.linkage_time_difference, "field 'linkageTimeDifference'");
    view = finder.findRequiredView(source, R.id.layout_bind_bolt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on their views.
    target.tvBoltName = null;
    target.linkageTimeDifference = null;
  }
}

/*
 * Assigns seven views from the message layout to the activity's fields, casting the indicator bar,
 * view pager and two image buttons to their field types. unbind sets every one of them back to
 * null. No click handlers are wired here; the activity sets those on the two image buttons itself.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class MyMessageActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"ConstantConditions", "unchecked"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'");
    target.indicatorBar = finder.castView(view, R.id.indicatorBar, "field 'indicatorBar'");
    view = finder.findRequiredView(source, R.id.view_warn, "field 'viewWarn'");
    // The three badge anchors are plain View fields, so the found view is assigned without a cast.
    target.viewWarn = view;
    view = finder.findRequiredView(source, R.id.view_check, "field 'viewCheck'");
    target.viewCheck = view;
    view = finder.findRequiredView(source, R.id.view_attention, "field 'viewAttention'");
    target.viewAttention = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_read_all, "field 'ivReadAll'");
    target.ivReadAll = finder.castView(view, R.id.iv_read_all, "field 'ivReadAll'");
    view = finder.findRequiredView(source, R.id.iv_delete_all, "field 'ivDeleteAll'");
    target.ivDeleteAll = finder.castView(view, R.id.iv_delete_all, "field 'ivDeleteAll'");
  }

  /**
   * Clears the same seven fields bound above, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.indicatorBar = null;
    target.viewWarn = null;
    target.viewCheck = null;
    target.viewAttention = null;
    target.viewpager = null;
    target.ivReadAll = null;
    target.ivDeleteAll = null;
  }
}

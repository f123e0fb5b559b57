/*
 * Wires the user statistics holder: bind finds four count TextViews and the btn2Check button in
 * the source, casting each to its field type, and unbind nulls all five. The holder's
 * bindUserCount writes to these fields, so bind has to have run first.
 */
package com.calnovia.manage._comm.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class HomeMenuAdapter$HomeUserHolder$$ViewBinder<T extends HomeMenuAdapter.HomeUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvAllUserCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_all_user_count, "field 'tvAllUserCount'"), R.id.tv_all_user_count, "field 'tvAllUserCount'");
    target.tvAuditedCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_audited_count, "field 'tvAuditedCount'"), R.id.tv_audited_count, "field 'tvAuditedCount'");
    target.tvAddedTodayCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_added_today_count, "field 'tvAddedTodayCount'"), R.id.tv_added_today_count, "field 'tvAddedTodayCount'");
    target.tvAddedYesterdayCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_added_yesterday_count, "field 'tvAddedYesterdayCount'"), R.id.tv_added_yesterday_count, "field 'tvAddedYesterdayCount'");
    // The button is cast to Button, so a view of another type under btn2Check fails here, at bind
    // time, rather than later.
    target.btn2Check = finder.castView((View) finder.findRequiredView(source, R.id.btn2Check, "field 'btn2Check'"), R.id.btn2Check, "field 'btn2Check'");
  }

  @Override
  public void unbind(T target) {
    target.tvAllUserCount = null;
    target.tvAuditedCount = null;
    target.tvAddedTodayCount = null;
    target.tvAddedYesterdayCount = null;
    target.btn2Check = null;
  }
}

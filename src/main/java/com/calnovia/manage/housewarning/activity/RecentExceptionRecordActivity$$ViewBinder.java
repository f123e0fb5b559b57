/*
 * Wires the six views of the recent exception record screen into the activity's fields, and clears
 * them again. bind looks up each id in the source with findRequiredView, which throws with the
 * quoted field description when the view is absent, and then casts the view to the field's
 * declared type. unbind nulls the same six fields so the activity no longer holds those views.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class RecentExceptionRecordActivity$$ViewBinder<T extends com.calnovia.manage.housewarning.activity.RecentExceptionRecordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each castView must come straight after its
    // own findRequiredView before the next lookup overwrites it.
    View view;
    // The third argument is used only in the error message when the id is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.layout_open_frequently, "field 'layoutOpenFrequently'");
    target.layoutOpenFrequently = finder.castView(view, R.id.layout_open_frequently, "field 'layoutOpenFrequently'");
    view = finder.findRequiredView(source, R.id.layout_exception_login, "field 'layoutExceptionLogin'");
    target.layoutExceptionLogin = finder.castView(view, R.id.layout_exception_login, "field 'layoutExceptionLogin'");
    view = finder.findRequiredView(source, R.id.layout_zfyc, "field 'layoutZfyc'");
    target.layoutZfyc = finder.castView(view, R.id.layout_zfyc, "field 'layoutZfyc'");
    view = finder.findRequiredView(source, R.id.tv_kmpf_label, "field 'tvKmpfLabel'");
    target.tvKmpfLabel = finder.castView(view, R.id.tv_kmpf_label, "field 'tvKmpfLabel'");
    view = finder.findRequiredView(source, R.id.tv_ycdl_label, "field 'tvYcdlLabel'");
    target.tvYcdlLabel = finder.castView(view, R.id.tv_ycdl_label, "field 'tvYcdlLabel'");
    view = finder.findRequiredView(source, R.id.tv_zfyc_label, "field 'tvZfycLabel'");
    target.tvZfycLabel = finder.castView(view, R.id.tv_zfyc_label, "field 'tvZfycLabel'");
  }

  @Override
  public void unbind(T target) {
    // This must null every field that bind sets, so any binding added above needs a matching line
    // here.
    target.layoutOpenFrequently = null;
    target.layoutExceptionLogin = null;
    target.layoutZfyc = null;
    target.tvKmpfLabel = null;
    target.tvYcdlLabel = null;
    target.tvZfycLabel = null;
  }
}

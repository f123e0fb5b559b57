/*
 * Wires the referrer screen's views onto a ReferrerInfoActivity. bind looks up the two text inputs
 * and the next button in the given source by id and casts each into the target's field. It also
 * routes debounced clicks on the button to the target's onViewClicked. unbind clears the same
 * three fields, so the target no longer holds the views.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class ReferrerInfoActivity$$ViewBinder<T extends com.calnovia.manage._comm.activity.ReferrerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is strict: when the id is absent it fails with the quoted description, so
    // every id here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.et_referrer_name, "field 'etReferrerName'");
    target.etReferrerName = finder.castView(view, R.id.et_referrer_name, "field 'etReferrerName'");
    view = finder.findRequiredView(source, R.id.et_referrer_reason, "field 'etReferrerReason'");
    target.etReferrerReason = finder.castView(view, R.id.et_referrer_reason, "field 'etReferrerReason'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // view still holds the button from the lookup just above, so the listener sits on the same
    // view stored in btnNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etReferrerName = null;
    target.etReferrerReason = null;
    target.btnNext = null;
  }
}

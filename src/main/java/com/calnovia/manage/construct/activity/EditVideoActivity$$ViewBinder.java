/*
 * Connects EditVideoActivity to its layout. bind stores the code field and sends commit clicks to
 * onViewClicked, which takes no view argument; unbind clears the field.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class EditVideoActivity$$ViewBinder<T extends EditVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_video_code, "field 'etVideoCode'");
    target.etVideoCode = finder.castView(view, R.id.et_video_code, "field 'etVideoCode'");
    // The commit button is only given a listener, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etVideoCode = null;
  }
}

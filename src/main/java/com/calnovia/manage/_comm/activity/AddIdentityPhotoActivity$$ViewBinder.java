/*
 * Binds the identity-photo screen's views to its fields: the front image, the back image and the
 * commit button are each looked up in the source, cast and stored on the target. Clicks on all
 * three go to the target's single onViewClicked method through a debouncing listener, and that
 * method tells them apart by view id. bind must run before the target reads these fields, and
 * unbind clears them afterwards.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddIdentityPhotoActivity$$ViewBinder<T extends AddIdentityPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks this id, so a missing view shows up at
    // bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.iv_identity_front, "field 'ivIdentityFront' and method 'onViewClicked'");
    target.ivIdentityFront = finder.castView(view, R.id.iv_identity_front, "field 'ivIdentityFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_identity_back, "field 'ivIdentityBack' and method 'onViewClicked'");
    target.ivIdentityBack = finder.castView(view, R.id.iv_identity_back, "field 'ivIdentityBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three bound fields are cleared. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivIdentityFront = null;
    target.ivIdentityBack = null;
    target.btnCommit = null;
  }
}

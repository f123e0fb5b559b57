/*
 * ButterKnife binder for AddIdentityInfoActivity that assigns the name and ID EditTexts and the
 * commit button. It also sends the button's clicks to target.onViewClicked. unbind clears all
 * three fields.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class AddIdentityInfoActivity$$ViewBinder<T extends AddIdentityInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_identity, "field 'etIdentity'");
    target.etIdentity = finder.castView(view, R.id.et_identity, "field 'etIdentity'");
    // The button id serves both the btnCommit field and the click handler, so one lookup supplies
    // the view for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // DebouncingOnClickListener drops clicks that come right after one it has accepted, which
    // keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.etIdentity = null;
    target.btnCommit = null;
  }
}

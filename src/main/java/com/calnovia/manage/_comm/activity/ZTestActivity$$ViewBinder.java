/*
 * Binds ZTestActivity's btn field to the required view R.id.btn and clears it on unbind, so
 * binding fails if the layout lacks that id.
 */
package com.calnovia.manage._comm.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ZTestActivity$$ViewBinder<T extends ZTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
  }

  @Override public void unbind(T target) {
    target.btn = null;
  }
}

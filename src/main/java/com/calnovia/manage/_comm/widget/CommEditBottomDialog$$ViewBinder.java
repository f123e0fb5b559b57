/*
 * Binds the title, the input and the two buttons of CommEditBottomDialog by id, failing with the
 * quoted field name if an id is missing. unbind clears those four fields so the dialog drops its
 * view references.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class CommEditBottomDialog$$ViewBinder<T extends CommEditBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_left, "field 'btLeft'");
    target.btLeft = finder.castView(view, R.id.bt_left, "field 'btLeft'");
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.btRight = finder.castView(view, R.id.bt_right, "field 'btRight'");
  }

  /**
   * Only the fields are cleared; this binder attached no listeners, so there are none to remove.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etContent = null;
    target.btLeft = null;
    target.btRight = null;
  }
}

/*
 * Binds the tvName, tvStatus and tvEnterMsg fields of an ExceptionHouseInfoAdapter$ViewHolder to
 * the tv_name, tv_status and tv_enter_msg views under source. unbind sets all three back to null.
 */
package com.calnovia.manage.exception.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ExceptionHouseInfoAdapter$ViewHolder$$ViewBinder<T extends ExceptionHouseInfoAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding runs in field order, and when an id is not found the failure names the field from
    // the quoted text.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_enter_msg, "field 'tvEnterMsg'");
    target.tvEnterMsg = finder.castView(view, R.id.tv_enter_msg, "field 'tvEnterMsg'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvStatus = null;
    target.tvEnterMsg = null;
  }
}

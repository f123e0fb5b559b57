/*
 * Wires the five views of ChooseReasonDialog. bind looks each one up by id in source, casts it to
 * the field's type and stores it on the dialog. unbind clears the same fields so the dialog no
 * longer holds the views.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class ChooseReasonDialog$$ViewBinder<T extends ChooseReasonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, if the layout lacks this id, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bt_left, "field 'btLeft'");
    target.btLeft = finder.castView(view, R.id.bt_left, "field 'btLeft'");
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.btRight = finder.castView(view, R.id.bt_right, "field 'btRight'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.tvTitle = null;
    target.btLeft = null;
    target.btRight = null;
    target.listView = null;
  }
}

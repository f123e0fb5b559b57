/*
 * Binds CommGridDialog's title, title button, list and left button by id, and routes taps on both
 * buttons to the dialog's onClick. unbind clears the four fields.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

public class CommGridDialog$$ViewBinder<T extends CommGridDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_btn, "field 'tvTitleBtn' and method 'onClick'");
    target.tvTitleBtn = finder.castView(view, R.id.tv_title_btn, "field 'tvTitleBtn'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on a later main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onClick'");
    target.tvLeftBtn = finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still reference the
   * dialog through target.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvTitleBtn = null;
    target.recycleView = null;
    target.tvLeftBtn = null;
  }
}

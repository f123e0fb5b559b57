/*
 * Binds the single text view of an AddPopupWindow list row by id and casts it to the row's
 * TextView field. unbind sets that field back to null.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nnccom.manage.R;

public class AddPopupWindow$ItemAdapter$ItemViewHolder$$ViewBinder<T extends AddPopupWindow.ItemAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}

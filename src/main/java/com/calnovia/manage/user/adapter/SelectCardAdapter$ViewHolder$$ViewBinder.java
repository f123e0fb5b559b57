/*
 * Connects the three annotated views of a card row holder. bind finds each required id, fails
 * naming the field if one is missing, then casts and assigns it; unbind nulls all three. The
 * tv_card view fills the field tvName and cb_card_checked fills cb.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class SelectCardAdapter$ViewHolder$$ViewBinder<T extends SelectCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_card, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_door, "field 'tvDoor'");
    target.tvDoor = finder.castView(view, R.id.tv_door, "field 'tvDoor'");
    view = finder.findRequiredView(source, R.id.cb_card_checked, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb_card_checked, "field 'cb'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvDoor = null;
    target.cb = null;
  }
}

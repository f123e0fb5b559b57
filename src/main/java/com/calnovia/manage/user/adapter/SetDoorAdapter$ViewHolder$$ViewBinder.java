/*
 * Connects the name text and checkbox of a door row holder. bind finds each required id, fails
 * naming the field if it is absent, then casts and assigns it, with tv_card filling tvName; unbind
 * nulls both fields.
 */
package com.calnovia.manage.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nnccom.manage.R;

public class SetDoorAdapter$ViewHolder$$ViewBinder<T extends SetDoorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_card, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.cb_card_checked, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb_card_checked, "field 'cb'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.cb = null;
  }
}
